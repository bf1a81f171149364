package unnamed;

/**
 * Pairs a timestamp with playback settings that can be replaced.
 */
public interface TimedSource {
    long getTimestamp();

    PlaybackSettings getSource();

    void setSource(PlaybackSettings timing);
}
