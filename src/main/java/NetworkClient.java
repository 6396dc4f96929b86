/**
 * Empty network type; the platform tests expect createNetwork to return one.
 */
public class NetworkClient implements Network {
}
