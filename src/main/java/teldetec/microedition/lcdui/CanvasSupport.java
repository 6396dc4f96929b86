package teldetec.microedition.lcdui;

/**
 * Sets Canvas's special keys and repeat interval from the application properties jiekey, setkey
 * and wait. Without them the special keys stay off.
 */
class CanvasSupport {

	static void init() {
		Canvas.jiekey = property("jiekey", 0);
		Canvas.setkey = property("setkey", 0);
		// The repeat interval defaults to 100 ms.
		Canvas.wait = property("wait", 100);
	}

	private static int property(String name, int value) {
		String s = MIDhack.instance.getAppProperty(name);
		// The value is trimmed first. A non-numeric value throws NumberFormatException.
		return s == null ? value : Integer.parseInt(s.trim());
	}
}
