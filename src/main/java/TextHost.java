/**
 * What the pickers call back when the user picks or cancels.
 */
public interface TextHost {
	/**
	 * textMention holds the shown text, then its token, as SmileyPicker passes them.
	 */
	void insertText(Object source, String[] textMention);

	void reshow(Object source);

	void mentionUser(Object source, Object data);
}
