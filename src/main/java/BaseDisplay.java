/*
 * Base of the display layer: it keeps the screen size in static fields that painting code reads,
 * and moves screens onto a game canvas. setScreen hands the screen to the canvas as pending,
 * brings the canvas forward if something else is shown, then asks for a repaint. That repaint is
 * what shows and paints the pending screen.
 */
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

public abstract class BaseDisplay {
	/**
	 * These are set by resize and read directly, for example by ChatRoom.paint, to fill and lay
	 * out the whole screen.
	 */
	public static int screenWidth;
	public static int screenHeight;
	public static int centerY;

	protected GameView canvas;

	public BaseDisplay(GameView canvas) {
		this.canvas = canvas;
	}

	public abstract int numColors();

	public abstract int numAlphaLevels();

	public abstract boolean hasPointerEvents();

	public abstract int getScreenWidth();

	public abstract int getScreenHeight();

	protected abstract void showCanvas();

	public abstract boolean isNotCurrent();

	protected abstract Screen getCurrentScreen();

	public abstract void show(Object idisplayable, CommandHandler ch);

	public abstract GameView createCanvas(Screen initScreen);

	public abstract void initVideo(GameView cvs, Player mediaPlayer, VideoControl videoControl);

	/**
	 * The screen is shown, with showNotify, at the canvas's next paint.
	 */
	public void showScreen(Screen screen) {
		canvas.setPendingScreen(screen);
	}

	public void setScreen(Screen screen) {
		showScreen(screen);
		// The pending screen is set before the canvas is brought forward, so the canvas's first
		// paint already has the new screen.
		if (isNotCurrent()) {
			showCanvas();
		}
		canvas.requestRepaint();
	}

	public void resize(int width, int height, boolean show, boolean repaint) {
		screenWidth = width;
		screenHeight = height;
		// This is integer half: a height of 321 gives 160, and 320 gives 160 too.
		centerY = height / 2;
		if (show) {
			showCanvas();
		}
		if (repaint) {
			canvas.requestRepaint();
		}
	}
}
