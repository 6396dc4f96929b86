/*
 * Command listener whose handleCommand receives commands routed back through
 * EventDispatcher.postCommand.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;

public interface CommandHandler extends CommandListener {
	void handleCommand(Command c);
}
