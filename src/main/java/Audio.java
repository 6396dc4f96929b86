/**
 * Marker type for audio, which the platform's createAudio factory returns.
 */
public interface Audio {
}
