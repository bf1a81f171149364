/*
 * Holds per-sample arrays for an mp4 Track, all checked to the same length. It finds the first
 * sync sample at or after a given time by binary search followed by a forward scan.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.util.Util;

public final class TrackSampleTable {
    public final int[] flags;
    public final long[] timesUs;
    public final long[] timestamps;
    public final int[] sampleFlags;
    public final Track trackGroup;
    public final long durationUs;
    public final int length;
    public final int sampleCount;

    public TrackSampleTable(Track track, long[] sampleOffsets, int[] sampleFlags, int timestampsElapsedOffset, long[] timestampsUs, int[] timestampFlags, long durationUs) {
        // Each of the three checks compares an array with timestampsUs; a mismatch throws
        // IllegalArgumentException before any field is set.
        com.google.common.base.Preconditions.checkArgument(sampleFlags.length == timestampsUs.length);
        com.google.common.base.Preconditions.checkArgument(sampleOffsets.length == timestampsUs.length);
        com.google.common.base.Preconditions.checkArgument(timestampFlags.length == timestampsUs.length);
        this.trackGroup = track;
        this.timesUs = sampleOffsets;
        this.sampleFlags = sampleFlags;
        this.length = timestampsElapsedOffset;
        this.timestamps = timestampsUs;
        this.flags = timestampFlags;
        this.durationUs = durationUs;
        // sampleCount comes from sampleOffsets, which the checks have made equal in length to the
        // other arrays.
        this.sampleCount = sampleOffsets.length;

        if (timestampFlags.length > 0) {
            // Bit 536870912 (1 << 29) is set in the caller's own array, since the array is stored
            // without copying; an empty array is left untouched.
            timestampFlags[timestampFlags.length - 1] |= 536870912;
        }
    }

    public final int findSyncSampleIndex(long timeUs) {
        long[] timestampsUs = this.timestamps;

        // The search starts at the first timestamp greater than or equal to timeUs. For example,
        // with timestamps {0,100,200} and timeUs 150, the search starts at index 2 and returns it
        // if its flag has bit 1, else -1.
        for (int index = Util.binarySearchCeil(timestampsUs, timeUs, true, false); index < timestampsUs.length; ++index) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }

        // -1 means no sample from the start index on has bit 1, including when timeUs lies past
        // the last timestamp.
        return -1;
    }
}
