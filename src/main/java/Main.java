import teldetec.microedition.lcdui.MIDhack;

/**
 * The MIDlet: joins the platform and the display to the framework and shows the chat room.
 */
public class Main extends MIDhack {
	private boolean started;

	protected void startApp() {
		// MIDP calls startApp again on resume, so setup must happen only once.
		if (started) {
			return;
		}
		started = true;
		DisplayPlatform display = new DisplayPlatform(this);
		Framework.init(new MidletPlatform(this), display);
		Theme.load();
		// Sets the size fields and shows the canvas before any screen is set, without repainting
		// yet.
		display.resize(display.getScreenWidth(), display.getScreenHeight(), true, false);
		AppState.defaultScreen = new ChatRoom();
		// Marked running before the first screen is shown.
		AppState.setRunning(true);
		display.setScreen(AppState.defaultScreen);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		Framework.getDevice().onCleanup();
	}

	/**
	 * Puts a fresh chat room up as the default screen.
	 */
	public void onReload() {
		AppState.defaultScreen = new ChatRoom();
		Framework.getDisplay().setScreen(AppState.defaultScreen);
	}
}
