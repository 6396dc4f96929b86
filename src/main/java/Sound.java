/**
 * Marker type for sound, which the platform's createSound factory returns.
 */
public interface Sound {
}
