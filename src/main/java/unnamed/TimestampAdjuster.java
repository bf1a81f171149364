/*
 * Maps stream timestamps onto a player timeline by adding one offset that is fixed at the first
 * adjusted sample. reset sets the first timestamp and clears the offset and the last sample,
 * except that DO_NOT_OFFSET pins the offset to zero. unwrapTimestamp turns 33-bit 90 kHz values
 * into microseconds near the last sample and passes them to adjustTimestamp, which sets the offset
 * on first use and records the last sample. All methods synchronize on the instance, and the first
 * adjustment calls notifyAll on it.
 */
package unnamed;

/**
 * Adjusts (ie adds/subtracts) timestamp values into values expected by a player.
 */
public final class TimestampAdjuster
{

    private static final long DO_NOT_OFFSET = Long.MAX_VALUE;
    private static final long MAX_PTS_PLUS_ONE = 8589934592L;
    private static final long TIME_UNSET = -9223372036854775807L;

    public long firstTimestamp;
    public long timestampOffset;
    public long lastSampleTimestamp;

    public final ThreadLocal threadLocalTimestamp = new ThreadLocal();

    public TimestampAdjuster(long firstSampleTimestampUs)
    {
        reset(firstSampleTimestampUs);
    }

    public final synchronized long getFirstTimestamp()
    {
        // Both DO_NOT_OFFSET and the thread-local marker report TIME_UNSET, since neither is a
        // real start time.
        return firstTimestamp == DO_NOT_OFFSET || firstTimestamp == 9223372036854775806L
                ? TIME_UNSET : firstTimestamp;
    }

    public final synchronized void reset(long firstSampleTimestampUs)
    {
        firstTimestamp = firstSampleTimestampUs;
        timestampOffset = firstSampleTimestampUs == DO_NOT_OFFSET ? 0 : TIME_UNSET;
        lastSampleTimestamp = TIME_UNSET;
    }

    /**
     * Converts a 90 kHz timestamp to microseconds, picking the 33-bit wrap closest to the last sample.
     */
    public final synchronized long unwrapTimestamp(long timestamp2)
    {
        if (timestamp2 == TIME_UNSET)
        {
            return TIME_UNSET;
        }
        long lastTimestamp = lastSampleTimestamp;
        if (lastTimestamp != TIME_UNSET)
        {
            long lastSamplePts = lastTimestamp * 90000L / 1000000L;
            // Adding half the wrap (2^32) before dividing rounds to the nearest multiple of 2^33.
            // For example, lastSampleTimestamp 100,000,000 us gives pts 9,000,000 and multiple 0,
            // so input 9,000,090 stays as it is and yields 100,001,000 us.
            long closestWrappedTimestamp = (4294967296L + lastSamplePts) / MAX_PTS_PLUS_ONE;
            long wrappedTimestampBelow = (closestWrappedTimestamp - 1L) * MAX_PTS_PLUS_ONE + timestamp2;
            timestamp2 = closestWrappedTimestamp * MAX_PTS_PLUS_ONE + timestamp2;
            if (Math.abs(wrappedTimestampBelow - lastSamplePts) < Math.abs(timestamp2 - lastSamplePts))
            {
                timestamp2 = wrappedTimestampBelow;
            }
        }
        return adjustTimestamp(timestamp2 * 1000000L / 90000L);
    }

    /**
     * @param timeUs The timestamp in microseconds. */
    public final synchronized long adjustTimestamp(long timeUs)
    {
        if (timeUs == TIME_UNSET)
        {
            return TIME_UNSET;
        }
        if (timestampOffset == TIME_UNSET)
        {
            // 9223372036854775806L means the first timestamp is taken from the thread-local value
            long nextSampleTimestampUs = firstTimestamp == 9223372036854775806L ?
                    (long) threadLocalTimestamp.get() : firstTimestamp;
            // Example: with firstTimestamp 0 and a first timeUs of 5,000,000, the offset is
            // -5,000,000, so that sample maps to 0.
            timestampOffset = nextSampleTimestampUs - timeUs;
            notifyAll();
        }
        lastSampleTimestamp = timeUs;
        return timeUs + timestampOffset;
}

}
