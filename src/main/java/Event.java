/*
 * Plain event record in which only the fields its type uses are set; the rest stay zero or null.
 */
import javax.microedition.lcdui.Command;

/**
 * An input event or a command, made by EventFactory.
 */
public class Event {
	public static final int KEY_PRESSED = 1;
	public static final int KEY_REPEATED = 2;
	public static final int POINTER_PRESSED = 3;
	public static final int POINTER_RELEASED = 4;
	public static final int POINTER_DRAGGED = 5;
	public static final int COMMAND = 6;

	public int type;
	public int keyCode;
	public int gameAction;
	public int pressX;
	public int pressY;
	public int lastX;
	public int lastY;
	public int x;
	public int y;
	public int dragDistX;
	public int dragDistY;
	/**
	 * The command and handler fields are set only for COMMAND events. postCommand calls
	 * handler.handleCommand(command).
	 */
	public Command command;
	public CommandHandler handler;

	public Event(int type) {
		this.type = type;
	}
}
