/**
 * Empty storage type; the platform tests expect createStorage to return one.
 */
public class FileStorage implements Storage {
}
