/*
 * Shared Cancel command. Handlers compare commands with ==, so this same instance is both the one
 * added and the one checked.
 */
import javax.microedition.lcdui.Command;

public class Menus {
	public static final Command cancelCommand = new Command("Cancel", Command.CANCEL, 6);
}
