/**
 * Marker type for vibration support, which the platform's createHaptics factory returns.
 */
public interface Haptics {
}
