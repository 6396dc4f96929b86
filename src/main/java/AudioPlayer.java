/**
 * Empty audio type; the platform tests expect createAudio to return one.
 */
public class AudioPlayer implements Audio {
}
