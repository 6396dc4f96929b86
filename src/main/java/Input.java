/**
 * Marker type for input handling, which the platform's createInput factory returns.
 */
public interface Input {
}
