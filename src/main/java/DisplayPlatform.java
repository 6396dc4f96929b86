/*
 * Adapts the MIDP Display to the framework's display layer. A GameScreen canvas handed to the base
 * class carries the game screens. show puts any other Displayable, such as a text box, in front
 * with a given command listener. Size and pointer queries go to the canvas, and color queries go
 * to the Display.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

import teldetec.microedition.lcdui.MIDhack;

public final class DisplayPlatform extends BaseDisplay {

	// MIDP impl of display
	private Display display;

	public DisplayPlatform(MIDhack midlet) {
		super(new GameScreen());
		this.display = Display.getDisplay(midlet);
	}

	public int numColors() {
		return this.display.numColors();
	}

	public int numAlphaLevels() {
		return this.display.numAlphaLevels();
	}

	public boolean hasPointerEvents() {
		return ((GameScreen) canvas).hasPointerEvents();
	}

	public int getScreenWidth() {
		return ((GameScreen) canvas).getWidth();
	}

	public int getScreenHeight() {
		return ((GameScreen) canvas).getHeight();
	}

	/**
	 * Force full screen and attempt to set the current Displayable to the game
	 */
	protected void showCanvas() {
		((GameScreen) canvas).setFullScreenMode(true);
		this.display.setCurrent(((GameScreen) canvas));
	}

	/**
	 * Whether the game canvas is not the current Displayable.
	 */
	public boolean isNotCurrent() {
		return !(this.display.getCurrent() == canvas);
	}

	protected Screen getCurrentScreen() {
		if (this.display.getCurrent() instanceof GameScreen) {
			return ((GameScreen) this.display.getCurrent()).getScreen();
		} else {
			return null;
		}
	}

	/**
	 * Objects that are not Displayables are ignored without error. The canvas's current screen
	 * goes through showScreen before the new Displayable gets its listener and is made current.
	 */
	public void show(Object idisplayable, CommandHandler ch) {
		// ensure proper display unit
		if (!(idisplayable instanceof Displayable)) {
			return;
		}

		showScreen(canvas.getScreen());

		((Displayable) idisplayable).setCommandListener(ch);

		this.display.setCurrent(((Displayable) idisplayable));
	}

	public GameView createCanvas(Screen initScreen) {
		GameView gameView = new GameScreen();
		gameView.setPendingScreen(initScreen);
		return gameView;
	}

	public void initVideo(GameView cvs, Player mediaPlayer, VideoControl videoControl) {
		videoControl.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, cvs);
		// Attempt to set to window first, then fall back to fullscreen if necessary
		try {
			// The video takes the full width and the height left between the theme's top and
			// bottom bars, then is centered vertically; for example, a 200-pixel video with
			// centerY 160 starts at y 60. If the device refuses, full screen is tried, and a
			// second failure is ignored.
			videoControl.setDisplaySize(BaseDisplay.screenWidth, BaseDisplay.screenHeight - (Theme.getTopBar().getHeight() + Theme.getBottomBar().getHeight()));
			videoControl.setDisplayLocation(0, BaseDisplay.centerY - (videoControl.getDisplayHeight() >> 1));
		} catch (MediaException me) {
			try {
				videoControl.setDisplayFullScreen(true);
			} catch (MediaException me2) {
			}
		}
	}

}
