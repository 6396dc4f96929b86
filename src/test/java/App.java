/*
 * Test harness that starts Main headless in MicroEmulator, with properties from a test JAD, and
 * exposes the emulated display and device. start relaunches only when the running MIDlet is not
 * Main. It then resets to the default screen and waits until that screen is current and fully
 * painted. waitFor is the polling wait that all the tests use.
 */
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts Main in MicroEmulator, as a user's start does, once for all tests.
 */
public class App {

	public static GameScreen start() throws InterruptedException {
		if (!(MIDletBridge.getCurrentMIDlet() instanceof Main)) {
			// The old display is kept so that the wait below requires Framework to hold a new one,
			// not statics left over from a run that has ended.
			BaseDisplay old = Framework.getDisplay();
			Headless.main(new String[] { "--usesystemclassloader", "Main", "--propertiesjad", "src/test/resources/keys.jad" });
			waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Main && Framework.getDisplay() != old);
		}
		GameScreen canvas = (GameScreen) Framework.getDisplay().canvas;
		Framework.getDisplay().setScreen(AppState.defaultScreen);
		waitFor(() -> display().getCurrent() == canvas && canvas.getScreen() == AppState.defaultScreen && !canvas.hasRedrawFlags());
		return canvas;
	}

	public static DisplayAccess device() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	public static Display display() {
		return device().getDisplay();
	}

	public static TextBox box() {
		return (TextBox) display().getCurrent();
	}

	/**
	 * Fires the composer's command with the given label, or the List's select command, on what is shown.
	 */
	public static void fire(String label) {
		Command c = List.SELECT_COMMAND;
		// A fresh composer is used only for its list of commands. A label that no command has,
		// such as "", leaves the List's select command. If several commands match, the last one
		// wins.
		Vector commands = new ChatComposer(true).getCommands();
		for (int i = 0; i < commands.size(); i++) {
			if (((Command) commands.elementAt(i)).getLabel().equals(label)) {
				c = (Command) commands.elementAt(i);
			}
		}
		device().commandAction(c, display().getCurrent());
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 250 times at 20 ms, about five seconds, then asserts, so a timeout fails the
		// test.
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}
}
