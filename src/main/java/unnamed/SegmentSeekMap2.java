/*
 * Seek map built from parallel arrays of times and byte positions; it is always seekable and
 * reports a fixed duration and data size. Both lookups use a binary search, so each array must be
 * sorted ascending and the two arrays must have the same length.
 */
package unnamed;

public final class SegmentSeekMap2 implements SeekMapBase {

    public final long durationUs;
    public final long[] bytePositions;
    public final long sizeBytes;
    public final long[] timesUs;

    public SegmentSeekMap2(long[] jArr, long[] jArr2, long j, long j2) {
        this.timesUs = jArr;
        this.bytePositions = jArr2;
        this.durationUs = j;
        this.sizeBytes = j2;
    }

    @Override
    public final long getDataSize() {
        return this.sizeBytes;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getTimeForPosition(long j) {
        return this.timesUs[BinarySearch.floorIndex(this.bytePositions, j, true)];
    }

    @Override
    public final SeekPoints2 getSeekPoints(long j) {
        int index = BinarySearch.floorIndex(this.timesUs, j, true);
        long time = this.timesUs[index];
        SeekEntry first = new SeekEntry(time, this.bytePositions[index]);
        // When the found entry lies before the target and a later entry exists, both entries are
        // returned so the caller can choose. Example: times {0, 1000, 2000} with floorIndex giving
        // index 1 for target 1500 yields (1000, pos1) and (2000, pos2). An exact hit or the last
        // entry yields one point twice.
        if (time < j && index != this.timesUs.length - 1) {
            int next = index + 1;
            SeekEntry second = new SeekEntry(this.timesUs[next], this.bytePositions[next]);
            return new SeekPoints2(first, second);
        }
        return new SeekPoints2(first, first);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
