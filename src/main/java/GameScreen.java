/*
 * Full-screen canvas that turns MIDP pointer, key and soft-key input into EventDispatcher events
 * and paints the framework's current Screen. A screen set with setPendingScreen becomes current
 * only on the next draw, where it gets showNotify before its first paint. Redraw flags gathered
 * through addRedrawFlags are passed to that paint and then cleared. Press, drag and release share
 * the press point, last point and drag distances, so each event can report where its gesture
 * began.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import teldetec.microedition.lcdui.Canvas;

public class GameScreen extends Canvas implements GameView, CommandListener {

	private boolean paused;
	/**
	 * Nonzero means a paint is due. 111 is the full value used at start, after a draw that found
	 * no flags, and on return from being hidden.
	 */
	private int redrawFlags = 111;

	// input event
	private int pressX;
	private int pressY;
	private int lastX;
	private int lastY;
	private int dragDistX;
	private int dragDistY;

	private Screen pendingScreen;
	private Screen currentScreen;

	public GameScreen() {
		super();
		setFullScreenMode(true);

		super.setCommandListener(this);
	}

	protected void pointerPressed(int x, int y) {
		// input event
		EventDispatcher.post(EventFactory.createPointerPressed(x, y));
		pressX = x;
		pressY = y;

		lastX = x;
		lastY = y;
		dragDistX = dragDistY = 0;
	}

	protected void pointerReleased(int x, int y) {
		// input event
		EventDispatcher.post(EventFactory.createPointerReleased(pressX, pressY, x, y));
		pressX = pressY = 0;
		lastX = lastY = dragDistX = dragDistY = 0;
	}

	protected void pointerDragged(int x, int y) {
		// input event
		EventDispatcher.post(EventFactory.createPointerDragged(pressX, pressY, lastX, lastY, x, y, dragDistX, dragDistY));
		// Drag distances add the absolute step on each axis, so moving back and forth still grows
		// them. The event posted above carries the totals from before this step.
		dragDistX += Math.abs(lastX - x);
		dragDistY += Math.abs(lastY - y);
		lastX = x;
		lastY = y;
	}

	protected void KeyPressed(int keyCode) {

		Framework.getDevice().keyActivity();
		// input event
		EventDispatcher.post(EventFactory.createKeyPressed(keyCode, toGameAction(keyCode)));

	}

	protected void keyRepeated(int keyCode) {
		EventDispatcher.post(EventFactory.createKeyRepeated(keyCode, toGameAction(keyCode)));
	}

	protected void KeyReleased(int keyCode) {
	}

	/**
	 * Soft-key commands are mapped to the OK and back keys so screens see them as key presses;
	 * other command types do nothing.
	 */
	public void commandAction(Command c, Displayable s) {
		if (c.getCommandType() == Command.OK) {
			KeyPressed(KeyCodes.okKey);
		} else if (c.getCommandType() == Command.BACK) {
			KeyPressed(KeyCodes.backKey);
		}
	}

	public void setPendingScreen(Screen screen) {
		this.pendingScreen = screen;
	}

	public Screen getScreen() {
		return this.currentScreen;
	}

	public void addRedrawFlags(int flags) {
		redrawFlags |= flags;
	}

	public boolean hasRedrawFlags() {
		return redrawFlags != 0;
	}

	public int toGameAction(int keyCode) {
		// if device does not contain gameAction keys, just in case we safely do nothing
		try {
			return super.getGameAction(keyCode);
		} catch (Throwable t) {
			return 0;
		}
	}

	protected void sizeChanged(int width, int height) {
		super.sizeChanged(width, height);
		if (!AppState.isRunning()) {
			return;
		}

		// Resize is skipped once a size is known and both dimensions still match it.
		if ((BaseDisplay.screenWidth != 0 || BaseDisplay.screenHeight != 0) && (getWidth() == BaseDisplay.screenWidth && getHeight() == BaseDisplay.screenHeight)) {
			// do nothing
		} else {
			Framework.getDisplay().resize(getWidth(), getHeight(), false, true);
		}

	}

	// MIDP Canvas Draw
	protected void draw(Graphics g) {

		if (this.pendingScreen == null && this.currentScreen == null) {
			return;
		}

		GameGraphics gg = new GameGraphics(g);
		try {
			if (Framework.getDevice().needsFullScreen()) {
				setFullScreenMode(true);
			}

			int w;
			int h;

			if (BaseDisplay.screenWidth != 0 && BaseDisplay.screenHeight != 0) {
				w = BaseDisplay.screenWidth;
				h = BaseDisplay.screenHeight;
			} else {
				w = getWidth();
				h = getHeight();
			}

			// The pending screen is swapped in on the paint path, so callers use requestRepaint to
			// make it appear.
			if (this.pendingScreen != null) {
				this.currentScreen = this.pendingScreen;
				this.pendingScreen = null;
				this.currentScreen.showNotify();
			}

			if (this.redrawFlags == 0) {
				this.redrawFlags = 111;
			}

			gg.reset();

			this.currentScreen.paint(gg, redrawFlags);
			this.redrawFlags = 0;
		} catch (Throwable t) {
			// A failure while painting leaves the canvas filled with the theme background instead
			// of a partial frame.
			gg.setColor(Theme.getBackgroundColor());
			gg.fillRect(0, 0, getWidth(), getHeight());
		}
	}

	/**
	 * Triggers a repaint, which also shows a pending screen
	 */
	public void requestRepaint() {
		this.repaint();
	}

	/**
	 * Hiding sets paused, so the first showNotify after it forces a full redraw.
	 */
	protected void showNotify() {
		if (paused) {
			paused = false;
			this.addRedrawFlags(111);
		}
	}

	protected void hideNotify() {
		paused = true;
	}

}
