import javax.microedition.lcdui.Image;

public class Theme {
	/** Each smiley token is the marker (character 5) and a code ending at its second '.'. */
	public static final String[] smileyTokens = { "\5s.0.", "\5s.1.", "\5s.2." };
	public static final String[] smileyTexts = { ":)", ":(", ";)" };

	private static Image topBar;
	private static Image bottomBar;

	/**
	 * Loads the theme and registers its smileys. The bar art is missing: the bars are blank
	 * placeholders of the bars' heights.
	 */
	public static void load() {
		topBar = Image.createImage(1, 20);
		bottomBar = Image.createImage(1, 30);
		for (int i = 0; i < smileyTokens.length; i++) {
			// The smileys key drops the marker, while the replacements value keeps it.
			Registry.smileys.put(smileyTokens[i].substring(1), smileyTexts[i]);
			Registry.replacements.put(smileyTexts[i], smileyTokens[i]);
		}
	}

	/**
	 * DisplayTest expects a failed paint to leave this color.
	 */
	public static int getBackgroundColor() {
		return 0x203040;
	}

	public static Image getTopBar() {
		return topBar;
	}

	public static Image getBottomBar() {
		return bottomBar;
	}

	/**
	 * The index of the smiley whose token, marker included, is given, or -1.
	 */
	public static int indexOfSmiley(String token) {
		// Exact match against the full token, marker included.
		for (int i = 0; i < smileyTokens.length; i++) {
			if (smileyTokens[i].equals(token)) {
				return i;
			}
		}
		return -1;
	}
}
