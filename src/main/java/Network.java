/**
 * Marker type for networking, which the platform's createNetwork factory returns.
 */
public interface Network {
}
