/**
 * Work handed to the platform's runTask, together with a state number and a data object.
 */
public interface Task {
	void run(PlatformBase platform, int state, Object data);
}
