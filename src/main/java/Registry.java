import java.util.Hashtable;

/**
 * Theme.load fills both maps. They are static and shared by the whole app.
 */
public class Registry {
	/** Token without its marker, e.g. "s.0.", to the text it shows as. */
	public static Hashtable smileys = new Hashtable();
	/** Text to the token, marker included, that it is sent as. */
	public static Hashtable replacements = new Hashtable();
}
