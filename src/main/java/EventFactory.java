/*
 * Builds an Event for each input kind and fills only the fields that kind uses. All three pointer
 * kinds go through one private builder, so every coordinate field is set in one place.
 */
import javax.microedition.lcdui.Command;

public class EventFactory {

	public static Event createCommand(CommandHandler handler, Command c) {
		Event e = new Event(Event.COMMAND);
		e.handler = handler;
		e.command = c;
		return e;
	}

	public static Event createKeyPressed(int keyCode, int gameAction) {
		return createKey(Event.KEY_PRESSED, keyCode, gameAction);
	}

	public static Event createKeyRepeated(int keyCode, int gameAction) {
		return createKey(Event.KEY_REPEATED, keyCode, gameAction);
	}

	private static Event createKey(int type, int keyCode, int gameAction) {
		Event e = new Event(type);
		e.keyCode = keyCode;
		e.gameAction = gameAction;
		return e;
	}

	public static Event createPointerPressed(int x, int y) {
		// A press has no history: the press, last and current points are all (x, y), and both drag
		// distances are zero.
		return createPointer(Event.POINTER_PRESSED, x, y, x, y, x, y, 0, 0);
	}

	public static Event createPointerReleased(int pressX, int pressY, int x, int y) {
		// On release, the last and current points are both the release point and the drag
		// distances go back to zero. Only the press point is carried over from the caller.
		return createPointer(Event.POINTER_RELEASED, pressX, pressY, x, y, x, y, 0, 0);
	}

	public static Event createPointerDragged(int pressX, int pressY, int lastX, int lastY, int x, int y, int dragDistX, int dragDistY) {
		// Drag values pass through from the caller unchanged; nothing is computed here.
		return createPointer(Event.POINTER_DRAGGED, pressX, pressY, lastX, lastY, x, y, dragDistX, dragDistY);
	}

	private static Event createPointer(int type, int pressX, int pressY, int lastX, int lastY, int x, int y, int dragDistX, int dragDistY) {
		Event e = new Event(type);
		e.pressX = pressX;
		e.pressY = pressY;
		e.lastX = lastX;
		e.lastY = lastY;
		e.x = x;
		e.y = y;
		e.dragDistX = dragDistX;
		e.dragDistY = dragDistY;
		return e;
	}
}
