/*
 * Contract for a timeline with a duration, a seekability flag and time-to-seek-points lookup.
 */
package unnamed;

public interface SeekableTimeline {
    long getDurationUs();

    SeekPoints2 getSeekPoints(long timeUs);

    boolean isSeekable();
}
