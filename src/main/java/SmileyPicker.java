/*
 * Shows the theme's smiley texts as an implicit List and reports a pick or a cancel to the host
 * given to show. Commands pass through EventDispatcher.postCommand back into handleCommand.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Lists the theme's smileys; a pick is inserted into the host's text.
 */
public class SmileyPicker implements CommandHandler {
	private TextHost host;
	private List list;

	public void show(TextHost host) {
		this.host = host;
		list = new List("Smileys", List.IMPLICIT, Theme.smileyTexts, null);
		list.addCommand(Menus.cancelCommand);
		Framework.getDisplay().show(list, this);
	}

	public void commandAction(Command c, Displayable d) {
		EventDispatcher.postCommand(EventFactory.createCommand(this, c));
	}

	public void handleCommand(Command c) {
		if (c == Menus.cancelCommand) {
			host.reshow(this);
		} else {
			int i = list.getSelectedIndex();
			// smileyTexts and smileyTokens share indexes, so index 1 passes {":(", "\5s.1."}, the
			// shown text followed by its token.
			host.insertText(this, new String[] { Theme.smileyTexts[i], Theme.smileyTokens[i] });
		}
	}
}
