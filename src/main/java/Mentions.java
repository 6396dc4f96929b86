/*
 * Shared single picker that shows the dictionary's texts in an implicit List and reports the
 * choice to a target. Commands from the List go through EventDispatcher.postCommand back into
 * handleCommand, on the same thread. The target set by setTarget stays for later shows, so it has
 * to be set before picks can reach a host. With no target, any command just returns to the screen
 * passed to show.
 */
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Lists the dictionary's names; a pick is mentioned in the target's text.
 */
public class Mentions implements CommandHandler {
	private static Mentions instance;

	private TextHost target;
	private Screen returnScreen;
	private List list;

	public static Mentions getInstance() {
		if (instance == null) {
			instance = new Mentions();
		}
		return instance;
	}

	public void setTarget(TextHost target) {
		this.target = target;
	}

	public void show(Screen returnScreen) {
		this.returnScreen = returnScreen;
		// A new List is built on each show, and picks read the selection from this newest list.
		list = new List("Mention Someone", List.IMPLICIT);
		Vector names = ChatDictionary.getInstance().getNames();
		for (int i = 0; i < names.size(); i++) {
			list.append((String) names.elementAt(i), null);
		}
		list.addCommand(Menus.cancelCommand);
		Framework.getDisplay().show(list, this);
	}

	public void commandAction(Command c, Displayable d) {
		EventDispatcher.postCommand(EventFactory.createCommand(this, c));
	}

	/**
	 * With no target, a pick or cancel goes back to the return screen.
	 */
	public void handleCommand(Command c) {
		if (target == null) {
			Framework.getDisplay().setScreen(returnScreen);
		} else if (c == Menus.cancelCommand) {
			target.reshow(this);
		} else {
			target.mentionUser(this, list.getString(list.getSelectedIndex()));
		}
	}
}
