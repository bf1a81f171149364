/*
 * Exposes a timestamp along with readable and replaceable PlaybackParameters.
 */
package unnamed;

public interface TimedSource {
    long getTimestamp();

    PlaybackParameters getSource();

    void setSource(PlaybackParameters timing);
}
