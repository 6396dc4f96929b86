import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public class ChatComposer implements Editable, TextHost, CommandHandler, CommandListener {
	/**
	 * The command priorities 0 to 5 set the order the platform lists these OK commands.
	 */
	private static final Command sendCommand = new Command("Send", Command.OK, 0);
	private static final Command smileysCommand = new Command("Smileys", Command.OK, 1);
	private static final Command mentionCommand = new Command("Mention Someone", Command.OK, 2);
	private static final Command underlineCommand = new Command("Underline Word", Command.OK, 3);
	private static final Command italicsCommand = new Command("Italics Word", Command.OK, 4);
	private static final Command boldCommand = new Command("Bold Word", Command.OK, 5);

	private TextBox textBox;
	private SendCallback callback;
	private Screen returnScreen;
	private Hashtable mentions;
	private boolean allowMention;

	public ChatComposer(boolean allowMention) {
		super();
		this.allowMention = allowMention;
		initTextBox();
	}

	private void initTextBox() {
		textBox = new TextBox("", "", 1000, TextField.ANY);
		TextUtil.setCommands(this.textBox, getCommands());
	}

	/**
	 * Open the chat composer.
	 * 
	 */
	public void open(String initialText, SendCallback cb, Screen screen, int maxSize) {
		this.callback = cb;
		this.returnScreen = screen;

		// init a new clean textbox if the platform supports it
		if (Framework.getDevice().needsNewTextBox()) {
			initTextBox();
		}

		textBox.setTitle("Send");

		// reset the text if it is longer than we are allowed to send
		if (this.textBox.getString().length() >= maxSize) {
			TextUtil.setText(this.textBox, "");
		}
		this.textBox.setMaxSize(maxSize);

		// present edit screen, reuse a single inputbox
		Framework.getDisplay().show(this.textBox, this);
	}

	public void setText(String text) {
		TextUtil.setText(this.textBox, expandMentions(text));
	}

	/**
	 * Go through the string and expand any mentions and smileys into text. The dictionary is saved so we can switch back to mention format when sending.
	 */
	private String expandMentions(String in) {
		if (TextUtil.isEmpty(in)) {
			return "";
		}

		// Character code 5 marks the start of a mention or smiley token.
		if (in.indexOf(5) == -1) {
			return in;
		}

		StringBuffer temp = new StringBuffer();

		int cStart = in.indexOf(5);

		temp.append(in.substring(0, cStart));

		// A token ends at the second '.' after the marker, so it has the form marker+a.b. The
		// result keeps that last dot.
		int cEnd = in.indexOf(".", in.indexOf(".", cStart) + 1);

		String mention = in.substring(cStart, cEnd + 1);
		String replacement = "";

		String[] bits = TextUtil.split(mention.trim(), '.');
		// it's not a smiley so try expand as mention
		if (Theme.indexOfSmiley(mention) == -1) {
			// Mentions are stored as displayed text mapped to the raw token, so handleCommand can
			// turn them back when sending.
			replacement = ChatDictionary.getInstance().lookup(bits[0], bits[1]).getText();
			if (mentions == null) {
				mentions = new Hashtable();
			}
			mentions.put(replacement, in.substring(cStart, cEnd + 1));
		} else {// it is a smiley
			replacement = (String) Registry.smileys.get(mention.trim());
		}
		temp.append(replacement);

		temp.append(in.substring(cEnd + 1, in.length()));

		// Recursion handles one token per call until no marker is left.
		return expandMentions(temp.toString());
	}

	/**
	 * Applies the format chosen by the command to the text of the box.
	 */
	public static void applyFormat(TextBox box, Command c) {
		String text = box.getString();
		// Leaves room for the two marker characters markWord adds; empty text is left as it is.
		if (text.length() == 0 || text.length() + 2 > box.getMaxSize()) {
			return;
		}

		if (c == boldCommand) {
			TextUtil.setText(box, TextUtil.markWord(text, '*'));
		} else if (c == underlineCommand) {
			TextUtil.setText(box, TextUtil.markWord(text, '_'));
		} else if (c == italicsCommand) {
			TextUtil.setText(box, TextUtil.markWord(text, '/'));
		}
	}

	public void commandAction(Command c, Displayable d) {
		EventDispatcher.postCommand(EventFactory.createCommand(this, c));
	}

	/**
	 * Inserts text, remembering its mention form if one is given. The source is ignored.
	 */
	public void insertText(Object source, String[] textMention) {
		// Text that would go over the max size is dropped without notice, but the box is still
		// shown again.
		if (this.textBox.getString().length() + textMention[0].length() <= this.textBox.getMaxSize()) {
			TextUtil.setText(this.textBox, this.textBox.getString() + textMention[0]);
			if (!TextUtil.isEmpty(textMention[1])) {
				if (mentions == null) {
					mentions = new Hashtable();
				}
				mentions.put(textMention[0], textMention[1]);
			}
		}
		Framework.getDisplay().show(this.textBox, this);
	}

	/**
	 * Make the Composer reshow its self
	 */
	public void reshow(Object source) {
		Framework.getDisplay().show(this.textBox, this);
	}

	/**
	 * Add a mention of a user to the compose area. The source is ignored.
	 */
	public void mentionUser(Object source, Object data) {
		String mention = "";
		if (data instanceof String) {
			mention = '@' + (String) data + " ";
		}
		// A mention that would go over the max size is refused; one that exactly fills the box is
		// accepted, as in insertText.
		if (this.textBox.getString().length() + mention.length() > this.textBox.getMaxSize()) {
			return;
		}
		TextUtil.setText(this.textBox, this.textBox.getString() + mention);
		Framework.getDisplay().show(this.textBox, this);
	}

	public void handleCommand(Command c) {
		if (this.returnScreen == null)
			returnScreen = AppState.defaultScreen;

		if (callback == null) {
			Framework.getDisplay().setScreen(this.returnScreen);
			return;
		}

		if (c == sendCommand) {
			// Newlines become two spaces and the result is trimmed, so multi-line text is sent as
			// a single line.
			String out = TextUtil.replace(this.textBox.getString(), "\n", "  ").trim();
			if (out.equals("")) {
				// Empty text is still passed to onSend, skipping replacements.
				this.callback.onSend(this, out);
				Framework.getDisplay().setScreen(this.returnScreen);
				return;
			}

			// Replacements run only on text longer than two characters.
			if (out.length() > 2) {
				// Convert emoticons and other dictionary items
				for (Enumeration en = Registry.replacements.keys(); en.hasMoreElements();) {
					String key = (String) en.nextElement();
					out = TextUtil.replace(out, key, (String) Registry.replacements.get(key));
				}
			}
			// Convert mentions back to their stored form
			if (mentions != null) {
				for (Enumeration en = mentions.keys(); en.hasMoreElements();) {
					String key = (String) en.nextElement();
					out = TextUtil.replace(out, key, (String) mentions.get(key));
				}
				mentions = null;
			}
			this.callback.onSend(this, out);
			Framework.getDisplay().setScreen(this.returnScreen);
		} else if (c == mentionCommand) {
			// Only a ChatRoom return screen makes this composer the mention target.
			if (this.returnScreen instanceof ChatRoom)
				Mentions.getInstance().setTarget(this);
			Mentions.getInstance().show(this.returnScreen);
		} else if (c == smileysCommand) {
			new SmileyPicker().show(this);
		} else if (c == Menus.cancelCommand) {
			this.callback.onCancel(this);
			Framework.getDisplay().setScreen(this.returnScreen);
		} else {
			// Any other command is treated as a formatting command; commands that aren't
			// recognised leave the text unchanged.
			applyFormat(this.textBox, c);
		}
	}

	/**
	 * Get the commands that should be added to the compose screen. The mention command is only added when mentions are allowed.
	 */
	public Vector getCommands() {
		Vector commands = new Vector();
		commands.addElement(sendCommand);
		commands.addElement(smileysCommand);
		if (this.allowMention) {
			commands.addElement(mentionCommand);
		}
		commands.addElement(underlineCommand);
		commands.addElement(italicsCommand);
		commands.addElement(boldCommand);
		commands.addElement(Menus.cancelCommand);
		return commands;
	}

	public String getText() {
		return this.textBox.getString();
	}
}
