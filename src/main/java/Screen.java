public abstract class Screen {

	public abstract void paint(GameGraphics g, int flags);

	/**
	 * Called on the paint thread just before the first paint after the screen is shown.
	 */
	public void showNotify() {
	}

	/**
	 * Gets input events from EventDispatcher.post while this is the canvas's current screen.
	 */
	public abstract void handleEvent(Event e);
}
