/*
 * Contract for a time source that reports milliseconds and holds playback parameters.
 */
package unnamed;

public interface ClockSource {
    long getTimeMillis();

    androidx.media3.common.PlaybackParameters getClock();

    void setClock(androidx.media3.common.PlaybackParameters clock);
}
