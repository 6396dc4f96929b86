/**
 * Something whose text can be set and then read back as a string.
 */
public interface Editable {
	void setText(String text);

	String getText();
}
