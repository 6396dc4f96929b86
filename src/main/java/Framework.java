/**
 * Static registry of the platform and the display. Both getters return null until init has run.
 */
public class Framework {
	private static PlatformBase device;
	private static BaseDisplay display;

	public static void init(PlatformBase platform, BaseDisplay baseDisplay) {
		device = platform;
		display = baseDisplay;
	}

	public static PlatformBase getDevice() {
		return device;
	}

	public static BaseDisplay getDisplay() {
		return display;
	}
}
