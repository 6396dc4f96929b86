/**
 * Empty haptics type; the platform tests expect createHaptics to return one.
 */
public class HapticsDevice implements Haptics {
}
