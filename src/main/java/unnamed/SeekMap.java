/*
 * Seek contract: the duration, the seek points around a time in microseconds, and whether seeking
 * is possible.
 */
package unnamed;

public interface SeekMap {
    long getDurationUs();

    SeekPoints2 getSeekPoints(long timeUs);

    boolean isSeekable();
}
