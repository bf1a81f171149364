/*
 * Immutable holder of parallel arrays plus a fallback TrackGroupArray. size is taken from starts,
 * so starts fixes the entry count.
 */
package unnamed;

import androidx.media3.exoplayer.source.TrackGroupArray;

public final class SegmentTable {
    public final int[] counts;
    public final int size;
    public final int[][][] ranges;
    public final int[] starts;
    public final TrackGroupArray fallback;
    public final TrackGroupArray[] tables;

    public SegmentTable(int[] starts, TrackGroupArray[] tables, int[] counts, int[][][] ranges, TrackGroupArray fallback) {
        super();
        this.starts = starts;
        this.tables = tables;
        this.ranges = ranges;
        this.counts = counts;
        this.fallback = fallback;
        // The other arrays are stored exactly as passed, without copying or length checks.
        this.size = starts.length;
    }
}
