/*
 * Backs the framework's platform layer with a MIDlet. Calls that need the application go to the
 * wrapped MIDhack or its Display, and the create methods return new service objects.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Display;

import teldetec.microedition.lcdui.MIDhack;

public class MidletPlatform  extends PlatformBase{
	
	private MIDhack midlet;
	
	public MidletPlatform(MIDhack midlet) {
		this.midlet = midlet;
	}
	
	public String getAppProperty(String propertyName) {
		return this.midlet.getAppProperty(propertyName);
	}
	
	public void vibrate(int millis) {
		Display.getDisplay(midlet).vibrate(millis);	
	}

	/**
	 * Any error from the platform request is reported as false.
	 */
	public boolean platformRequest(String url) {
		try {
			return midlet.platformRequest(url);
		} catch (Throwable t) {
			return false;
		}
	}

	public InputStream getResourceAsStream(String name) {
		return midlet.getClass().getResourceAsStream(name);
	}

	public void destroyApp() {
		midlet.notifyDestroyed();
	}

	public void reloadMain() {
		((Main) this.midlet).onReload();
	}

	/**
	 * Storage and sound creation return null when construction throws, so callers must cope with a
	 * missing service.
	 */
	public Storage createStorage() {
		try {
			return new FileStorage();
		} catch (Throwable t) {
			return null;
		}
	}

	public Sound createSound() {
		try {
			return new SoundPlayer();
		} catch (Throwable t) {
			return null;
		}
	}

	public Network createNetwork() {
		return new NetworkClient();
	}

	public Audio createAudio() {
		return new AudioPlayer();
	}

	public Input createInput() {
		return new InputHandler();
	}

	public Haptics createHaptics() {
		return new HapticsDevice();
	}

	public void onCleanup() {
		// noop for J2ME
	}

	public boolean supportsFeature() {
		return false;
	}

	/**
	 * Tasks run at once on the calling thread with zero and null arguments; the screen is not
	 * used.
	 */
	public void runTask(Task task, Screen screen) {
		task.run(this, 0, null);
	}

}
