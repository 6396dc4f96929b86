/**
 * Empty sound type; the platform tests expect createSound to return one.
 */
public class SoundPlayer implements Sound {
}
