/**
 * Empty input type; the platform tests expect createInput to return one.
 */
public class InputHandler implements Input {
}
