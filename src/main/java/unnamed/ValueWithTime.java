package unnamed;

/**
 * Immutable record of a key, an index and a timestamp in milliseconds.
 */
public final class ValueWithTime {
    public final Timeline2 key;
    public final int index;
    public final long timestampMillis;

    public ValueWithTime(final Timeline2 key, final int index,
            final long timestampMillis) {
        this.key = key;
        this.index = index;
        this.timestampMillis = timestampMillis;
    }
}
