/**
 * Key codes of the MIDP left and right soft keys.
 */
public class KeyCodes {
	/**
	 * Compared with Event.keyCode. OK and Back commands on the canvas also arrive with these
	 * codes.
	 */
	public static final int okKey = -6;
	public static final int backKey = -7;
}
