/*
 * Static helpers for CLDC code: splitting and replacing strings, wrapping the last word in a
 * marker, and adding commands to a displayable.
 */
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * String helpers that CLDC lacks.
 */
public class TextUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static String[] split(String s, char separator) {
		Vector parts = new Vector();
		int start = 0;
		// Each separator ends one part. So "a,,b" gives "a", "" and "b", a trailing separator
		// gives a final "", and "" gives a single empty part.
		for (int end = s.indexOf(separator); end != -1; end = s.indexOf(separator, start)) {
			parts.addElement(s.substring(start, end));
			start = end + 1;
		}
		parts.addElement(s.substring(start));
		String[] out = new String[parts.size()];
		parts.copyInto(out);
		return out;
	}

	/**
	 * Replaces every occurrence of from with to.
	 */
	public static String replace(String s, String from, String to) {
		StringBuffer out = new StringBuffer();
		int start = 0;
		// Matches are taken left to right without overlap, so replace("aaa", "aa", "b") gives
		// "ba".
		for (int i = s.indexOf(from); i != -1; i = s.indexOf(from, start)) {
			out.append(s.substring(start, i)).append(to);
			start = i + from.length();
		}
		return out.append(s.substring(start)).toString();
	}

	/**
	 * Wraps the last word of the text in the marker, adding exactly two characters.
	 */
	public static String markWord(String text, char marker) {
		int end = text.length();
		// Trailing spaces stay after the closing marker. For "one two " with '_', end becomes 7
		// and start becomes 4, giving "one _two_ ".
		while (end > 0 && text.charAt(end - 1) == ' ') {
			end--;
		}
		// On empty or all-space text the word is empty, so the two markers land together. For
		// example, "" with '*' gives "**", and "  " gives "**  ".
		int start = text.lastIndexOf(' ', end - 1) + 1;
		return text.substring(0, start) + marker + text.substring(start, end) + marker + text.substring(end);
	}

	public static void setText(TextBox box, String text) {
		box.setString(text);
	}

	public static void setCommands(Displayable d, Vector commands) {
		for (int i = 0; i < commands.size(); i++) {
			d.addCommand((Command) commands.elementAt(i));
		}
	}
}
