package libo;

/**
 * Stand-in for the porting library's TextBox: here it is the MIDP TextBox itself.
 */
public class TextBox extends javax.microedition.lcdui.TextBox {

	public TextBox(String title, String text, int maxSize, int constraints) {
		super(title, text, maxSize, constraints);
	}
}
