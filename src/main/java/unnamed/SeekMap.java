package unnamed;

/**
 * All times are in microseconds, matching the Us suffixes.
 */
public interface SeekMap {
    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    boolean isSeekable();
}
