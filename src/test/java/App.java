import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts Main in MicroEmulator, as a user's start does, once for all tests.
 */
public class App {

	public static GameScreen start() throws InterruptedException {
		if (!(MIDletBridge.getCurrentMIDlet() instanceof Main)) {
			Headless.main(new String[] { "--usesystemclassloader", "Main" });
			waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Main && Framework.getDisplay() != null);
		}
		GameScreen canvas = (GameScreen) Framework.getDisplay().canvas;
		Framework.getDisplay().setScreen(AppState.defaultScreen);
		waitFor(() -> canvas.getScreen() == AppState.defaultScreen && !canvas.hasRedrawFlags());
		return canvas;
	}

	public static DisplayAccess device() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	public static Display display() {
		return device().getDisplay();
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}
}
