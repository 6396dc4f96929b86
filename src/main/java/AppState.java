/**
 * Process-wide holder for the screen the app returns to and for whether the app is marked running.
 */
public class AppState {
	public static Screen defaultScreen;
	private static boolean running;

	public static boolean isRunning() {
		return running;
	}

	public static void setRunning(boolean isRunning) {
		running = isRunning;
	}
}
