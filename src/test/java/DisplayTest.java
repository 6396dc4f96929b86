/*
 * Checks the display layer in the emulator with a Recorder screen. The Recorder counts showNotify
 * calls and paints, keeps the last paint flags and every event, and can be made to throw while
 * painting. Each test first puts a new Recorder on the canvas and waits for its first paint. The
 * tests cover how input becomes events, when screens are shown and redrawn, resizing, video
 * placement and special-key repeat.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.media.MediaException;
import javax.microedition.media.control.VideoControl;

import org.junit.Before;
import org.junit.Test;

public class DisplayTest {
	private GameScreen canvas;
	private Recorder screen = new Recorder();

	/** A screen that records what the canvas does to it. */
	static class Recorder extends Screen {
		Vector events = new Vector();
		/**
		 * These fields are volatile because the paint thread writes them while the test thread
		 * polls them.
		 */
		volatile int shown, paints, flags;
		volatile boolean fail;

		public void paint(GameGraphics g, int flags) {
			this.flags = flags;
			paints++;
			if (fail) {
				throw new RuntimeException();
			}
		}

		public void showNotify() {
			shown++;
		}

		public void handleEvent(Event e) {
			events.addElement(e);
		}
	}

	@Before
	public void showRecorder() throws Exception {
		canvas = App.start();
		Framework.getDisplay().setScreen(screen);
		App.waitFor(() -> canvas.getScreen() == screen && screen.paints > 0);
	}

	private Event input(Runnable r) throws Exception {
		// The count is read before the action, so an event that arrives during run() is still
		// counted toward n + 1.
		int n = screen.events.size();
		r.run();
		App.waitFor(() -> screen.events.size() == n + 1);
		return (Event) screen.events.lastElement();
	}

	/**
	 * Values are matched in the order of got, and fields past the last value given go unchecked.
	 * So (e, KEY_PRESSED, 50) checks only type and keyCode.
	 */
	private static void assertEvent(Event e, int type, int... values) {
		int[] got = { e.keyCode, e.gameAction, e.pressX, e.pressY, e.lastX, e.lastY, e.x, e.y, e.dragDistX, e.dragDistY };
		assertEquals(type, e.type);
		for (int i = 0; i < values.length; i++) {
			assertEquals(values[i], got[i]);
		}
	}

	@Test
	public void keysPointerAndCommandsReachTheCurrentScreen() throws Exception {
		int fire = canvas.getKeyCode(Canvas.FIRE);
		assertEvent(input(() -> App.device().keyPressed(fire)), Event.KEY_PRESSED, fire, Canvas.FIRE);
		assertEvent(input(() -> App.device().keyRepeated(fire)), Event.KEY_REPEATED, fire, Canvas.FIRE);
		// Pointer values begin at pressX, after a zero keyCode and a zero gameAction.
		assertEvent(input(() -> App.device().pointerPressed(10, 20)), Event.POINTER_PRESSED, 0, 0, 10, 20);
		input(() -> App.device().pointerDragged(15, 18));
		// The second drag reports the first drag point (15, 18) as last and the new point as
		// current, with drag distances of 5 and 2.
		assertEvent(input(() -> App.device().pointerDragged(12, 30)), Event.POINTER_DRAGGED, 0, 0, 10, 20, 15, 18, 12, 30, 5, 2);
		// On release, last and current are both the release point, while the press point is still
		// (10, 20).
		assertEvent(input(() -> App.device().pointerReleased(12, 30)), Event.POINTER_RELEASED, 0, 0, 10, 20, 12, 30, 12, 30);
		// OK and BACK commands on the canvas reach the screen as KEY_PRESSED events with the left
		// and right soft-key codes.
		assertEvent(input(() -> App.device().commandAction(new Command("OK", Command.OK, 1), canvas)), Event.KEY_PRESSED, KeyCodes.okKey);
		assertEvent(input(() -> App.device().commandAction(new Command("Back", Command.BACK, 1), canvas)), Event.KEY_PRESSED, KeyCodes.backKey);
	}

	@Test
	public void screensShowOnceRedrawAllAfterHidingAndFailedPaintsFillTheBackground() throws Exception {
		int paints = screen.paints;
		// A flag added before a repaint reaches the next paint unchanged. A repaint alone does not
		// call showNotify again, so shown stays at 1.
		canvas.addRedrawFlags(1);
		canvas.requestRepaint();
		App.waitFor(() -> screen.paints > paints);
		assertEquals(1, screen.flags);
		assertEquals(1, screen.shown);

		Vector handled = new Vector();
		List list = new List("list", List.IMPLICIT);
		BaseDisplay display = Framework.getDisplay();
		// A non-Displayable is passed first. The wait below shows that the list is still put up
		// afterwards and that the display no longer reports its canvas as current.
		display.show("not a displayable", null);
		display.show(list, new CommandHandler() {
			public void handleCommand(Command c) {
				handled.addElement(c);
			}

			public void commandAction(Command c, Displayable d) {
				handleCommand(c);
			}
		});
		App.waitFor(() -> App.display().getCurrent() == list && display.isNotCurrent());
		App.device().commandAction(List.SELECT_COMMAND, list);
		// This is checked without a wait, because the select command reaches the handler during
		// the commandAction call.
		assertEquals(1, handled.size());
		canvas.addRedrawFlags(1);
		App.display().setCurrent(canvas);
		App.waitFor(() -> screen.shown == 2);
		// On coming back from another displayable, the screen is shown again and painted with
		// flags 111, though only 1 was added.
		assertEquals(111, screen.flags);

		screen.fail = true;
		Image image = Image.createImage(4, 4);
		// Paints straight into a 4x4 image while the screen throws. Pixel (2, 2) must then hold
		// the theme background, with alpha masked off.
		canvas.paint(image.getGraphics());
		screen.fail = false;
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, 2, 2, 1, 1);
		assertEquals(Theme.getBackgroundColor(), rgb[0] & 0xffffff);

		Recorder other = new Recorder();
		// A canvas from createCanvas holds its initial screen and calls showNotify once on its
		// first paint. Afterwards the display still reports its canvas as current.
		GameView view = display.createCanvas(other);
		((GameScreen) view).paint(image.getGraphics());
		assertSame(other, view.getScreen());
		assertEquals(1, other.shown);
		assertFalse(display.isNotCurrent());
	}

	@Test
	public void aSizeChangeInEitherDimensionResizesAndRepaints() throws Exception {
		// Pass 0 spoils only the width and pass 1 only the height. So either change alone must
		// bring a resize from the canvas size, centerY recomputed as half the height, and a
		// repaint.
		for (int i = 0; i < 2; i++) {
			int paints = screen.paints;
			BaseDisplay.screenWidth = i == 0 ? 1 : canvas.getWidth();
			BaseDisplay.screenHeight = i == 1 ? 1 : canvas.getHeight();
			BaseDisplay.centerY = 0;
			App.device().sizeChanged();
			App.waitFor(() -> BaseDisplay.screenWidth == canvas.getWidth() && BaseDisplay.screenHeight == canvas.getHeight() && BaseDisplay.centerY == canvas.getHeight() / 2 && screen.paints > paints);
		}
	}

	/** A video device that records its placement; the first fails calls that may throw do throw. */
	static class Video implements VideoControl {
		/**
		 * Calls in order, for example "size 240 270 at 0 25".
		 */
		String calls = "";
		int fails;
		int height;

		public Object initDisplayMode(int mode, Object arg) {
			return null;
		}

		public void setDisplaySize(int width, int height) throws MediaException {
			// The height is stored while the argument string is built, before failOr runs, so
			// getDisplayHeight answers it even when this call throws.
			failOr("size " + width + " " + (this.height = height));
		}

		public void setDisplayLocation(int x, int y) {
			// This call never throws, so it records only when it is reached.
			calls += " at " + x + " " + y;
		}

		public int getDisplayHeight() {
			return height;
		}

		public void setDisplayFullScreen(boolean full) throws MediaException {
			failOr("full");
		}

		private void failOr(String call) throws MediaException {
			// fails counts down on each call that may throw. With 1, the size call throws and the
			// full-screen call then succeeds.
			if (fails-- > 0) {
				throw new MediaException();
			}
			calls += call;
		}
	}

	@Test
	public void videoFillsTheScreenBetweenTheBarsOrFallsBackToFullScreen() {
		// 50 matches the theme bars' heights, 20 and 30. With a 320-pixel screen and centerY 160,
		// h is 270 and the video goes at y = 160 - 135 = 25.
		int h = BaseDisplay.screenHeight - 50;
		String[] expected = { "size " + BaseDisplay.screenWidth + " " + h + " at 0 " + (BaseDisplay.centerY - h / 2), "full", "" };
		// i is the number of failures. With 0 the video sits between the bars; with 1 it falls
		// back to full screen; with 2 nothing is recorded and no exception escapes initVideo.
		for (int i = 0; i < 3; i++) {
			Video video = new Video();
			video.fails = i;
			Framework.getDisplay().initVideo(canvas, null, video);
			assertEquals(expected[i], video.calls);
		}
	}

	@Test
	public void aSpecialKeyRepeatsUntilReleasedAndOtherKeysPressOnce() throws Exception {
		int paints = screen.paints;
		// 49 is the jiekey that the test JAD sets. Holding it must bring at least three events,
		// and the screen must be repainted.
		App.device().keyPressed(49);
		App.waitFor(() -> screen.events.size() >= 3);
		assertTrue(screen.paints > paints);
		App.device().keyReleased(49);
		// The sleep lets a repeat already under way land before the count is taken.
		Thread.sleep(100);
		int held = screen.events.size();
		assertEvent(input(() -> {
			App.device().keyPressed(50);
			App.device().keyReleased(50);
		}), Event.KEY_PRESSED, 50);
		// After 200 ms, only key 50's single press has been added. So that key did not repeat, and
		// key 49's repeating had stopped.
		Thread.sleep(200);
		assertEquals(held + 1, screen.events.size());
		// Event index 2 is still a press of 49, so repeats arrive as KEY_PRESSED, not
		// KEY_REPEATED.
		assertEvent((Event) screen.events.elementAt(2), Event.KEY_PRESSED, 49);
	}

	@Test
	public void aSecondSpecialKeyStopsTheFirstRepeater() throws Exception {
		App.device().keyPressed(49);
		// 51 is pressed while 49 is held. After both are released and a short settle, no more
		// events arrive over 200 ms.
		App.device().keyPressed(51);
		App.device().keyReleased(51);
		App.device().keyReleased(49);
		Thread.sleep(100);
		int held = screen.events.size();
		Thread.sleep(200);
		assertEquals(held, screen.events.size());
	}
}
