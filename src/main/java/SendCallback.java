/**
 * Receives the composed text on send, or notice of a cancel, together with the source object.
 */
public interface SendCallback {
	void onSend(Object source, String text);

	void onCancel(Object source);
}
