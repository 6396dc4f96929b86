/*
 * Abstract device layer that a concrete platform fills in. It covers app properties, bundled
 * resources, vibration, platform requests, app lifecycle, factories for the service types and a
 * task runner. Code reaches it through Framework.getDevice(). The three concrete methods give
 * defaults: no new text box, no full screen, and nothing done on key activity.
 */
import java.io.InputStream;

/**
 * The device the framework runs on, reached through Framework.getDevice().
 */
public abstract class PlatformBase {

	public abstract String getAppProperty(String propertyName);

	public abstract void vibrate(int millis);

	public abstract boolean platformRequest(String url);

	public abstract InputStream getResourceAsStream(String name);

	public abstract void destroyApp();

	public abstract void reloadMain();

	public abstract Storage createStorage();

	public abstract Sound createSound();

	public abstract Network createNetwork();

	public abstract Audio createAudio();

	public abstract Input createInput();

	public abstract Haptics createHaptics();

	public abstract void onCleanup();

	public abstract boolean supportsFeature();

	public abstract void runTask(Task task, Screen screen);

	public boolean needsNewTextBox() {
		return false;
	}

	public boolean needsFullScreen() {
		return false;
	}

	public void keyActivity() {
	}
}
