/**
 * Hands events on at once, on the calling thread.
 */
public class EventDispatcher {

	/**
	 * Hands an input event to the screen now on the game canvas, if there is one.
	 */
	public static void post(Event e) {
		Screen screen = Framework.getDisplay().getCurrentScreen();
		if (screen != null) {
			screen.handleEvent(e);
		}
	}

	/**
	 * Runs on the calling thread. handler and command must both be set, as createCommand does.
	 */
	public static void postCommand(Event e) {
		e.handler.handleCommand(e.command);
	}
}
