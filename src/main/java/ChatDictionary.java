/*
 * Loads key=text pairs from a bundled UTF-8 resource, once and on first use. It reads the resource
 * character by character and splits on newline. Each pair is kept twice: by key, for lookup, and
 * as text in file order, for listings such as the mention picker.
 */
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The names that dictionary tokens ("\5a.b.") stand for, read from /dictionary.txt, one
 * "a.b=text" a line.
 */
public class ChatDictionary {
	private static ChatDictionary instance;

	private Hashtable entries = new Hashtable();
	private Vector names = new Vector();

	public static class Entry {
		private String text;

		public Entry(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}

	public static ChatDictionary getInstance() {
		if (instance == null) {
			instance = new ChatDictionary();
			instance.load();
		}
		return instance;
	}

	private void load() {
		StringBuffer line = new StringBuffer();
		try {
			InputStreamReader in = new InputStreamReader(Framework.getDevice().getResourceAsStream("/dictionary.txt"), "UTF-8");
			for (int c = in.read(); c != -1; c = in.read()) {
				if (c != '\n') {
					line.append((char) c);
				} else {
					add(line.toString());
					line.setLength(0);
				}
			}
			in.close();
		} catch (IOException e) {
		}
		// The text after the last newline is added here, so a file with no final newline loses no
		// entry. An empty last line has no '=' and is skipped. A read error ends the loop early,
		// but the partial line still goes through this call.
		add(line.toString());
	}

	private void add(String line) {
		// The line splits at the first '=', so "a.b=x=y" maps "a.b" to "x=y". A repeated key keeps
		// the later entry in entries, while names holds both texts.
		int i = line.indexOf('=');
		if (i != -1) {
			entries.put(line.substring(0, i), new Entry(line.substring(i + 1)));
			names.addElement(line.substring(i + 1));
		}
	}

	public Entry lookup(String a, String b) {
		// The two parts are joined with a dot, so lookup("a", "b") reads key "a.b". An unknown key
		// gives null.
		return (Entry) entries.get(a + "." + b);
	}

	public Vector getNames() {
		return names;
	}
}
