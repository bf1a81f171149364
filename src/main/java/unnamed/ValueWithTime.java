/*
 * Immutable holder that pairs a media Timeline with an index and a timestamp in milliseconds;
 * equality is plain object identity.
 */
package unnamed;

import androidx.media3.common.Timeline;

public final class ValueWithTime {
    public final Timeline key;
    public final int index;
    public final long timestampMillis;

    public ValueWithTime(final Timeline key, final int index,
            final long timestampMillis) {
        this.key = key;
        this.index = index;
        this.timestampMillis = timestampMillis;
    }
}
