/*
 * Checks the MIDlet-backed platform against the emulator. It covers properties from the test JAD,
 * bundled resources, vibration and platform requests seen through spies, the service factories,
 * and runTask. The second test reloads the main screen, ends the MIDlet with the back key, and
 * starts it again so later tests find it running.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Vector;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.device.Device;
import org.microemu.device.DeviceFactory;

public class PlatformTest {

	/** Passes every call to the real one but vibrate and platformRequest, which it records; "fail" throws. */
	private static Object spy(Class type, Object real, Vector calls) {
		// A dynamic proxy over one interface. Only vibrate and platformRequest are intercepted,
		// and for those the first argument is recorded.
		return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (proxy, m, args) -> {
			if (!m.getName().equals("vibrate") && !m.getName().equals("platformRequest")) {
				return m.invoke(real, args);
			}
			calls.addElement(args[0]);
			if (args[0].equals("fail")) {
				throw new IllegalStateException();
			}
			return true;
		});
	}

	@Test
	public void thePlatformAnswersThroughTheMidletAndItsDisplay() throws Exception {
		App.start();
		PlatformBase platform = Framework.getDevice();
		assertEquals("49", platform.getAppProperty("jiekey"));
		assertNull(platform.getAppProperty("none"));
		// Resources are read through the platform's getResourceAsStream, here the dictionary file,
		// whose first byte the test expects to be 'u'.
		assertEquals('u', platform.getResourceAsStream("/dictionary.txt").read());

		Vector calls = new Vector();
		MicroEmulator emulator = MIDletBridge.getMicroEmulator();
		Device device = DeviceFactory.getDevice();
		MIDletBridge.setMicroEmulator((MicroEmulator) spy(MicroEmulator.class, emulator, calls));
		DeviceFactory.setDevice((Device) spy(Device.class, device, calls));
		// The spies replace the emulator and the device only inside the try block. finally puts
		// the real ones back for later tests.
		try {
			platform.vibrate(30);
			assertTrue(platform.platformRequest("tel:1"));
			// A request that throws comes back as false, not as an exception.
			assertFalse(platform.platformRequest("fail"));
		} finally {
			MIDletBridge.setMicroEmulator(emulator);
			DeviceFactory.setDevice(device);
		}
		// The vibrate call and both requests were seen, in order, including the one that failed.
		assertEquals("[30, tel:1, fail]", calls.toString());

		assertTrue(platform.createStorage() instanceof FileStorage && platform.createSound() instanceof SoundPlayer && platform.createNetwork() instanceof NetworkClient
				&& platform.createAudio() instanceof AudioPlayer && platform.createInput() instanceof InputHandler && platform.createHaptics() instanceof HapticsDevice);
		Object[] ran = new Object[3];
		platform.runTask((p, state, data) -> {
			ran[0] = p;
			ran[1] = state;
			ran[2] = data;
		}, null);
		// The task ran before runTask returned, with the platform, state 0 and the null that was
		// passed in.
		assertArrayEquals(new Object[] { platform, 0, null }, ran);
	}

	@Test
	public void reloadPutsUpAFreshRoomAndTheBackKeyEndsTheMidlet() throws Exception {
		GameScreen canvas = App.start();
		Screen old = AppState.defaultScreen;
		Framework.getDevice().reloadMain();
		App.waitFor(() -> AppState.defaultScreen instanceof ChatRoom && AppState.defaultScreen != old && canvas.getScreen() == AppState.defaultScreen);
		App.device().keyPressed(KeyCodes.backKey);
		App.waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof Main));
		// Starts Main again so that the tests that follow find it running.
		App.start();
	}
}
