/**
 * Marker type for storage, which the platform's createStorage factory returns.
 */
public interface Storage {
}
