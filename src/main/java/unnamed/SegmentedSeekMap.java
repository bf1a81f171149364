package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

/**
 * A {@link SeekableTimeline} backed by parallel arrays of seek points.
 */
public final class SegmentedSeekMap implements SeekableTimeline {

    public final boolean hasPoints;

    public final long[] timesUs;

    public final long[] positions;

    public final long durationUs;

    /**
     * Creates a new map with the specified seek points.
     *
     * @param durationUs The total duration of the map.
     * @param timesUs Times corresponding to the positions.
     * @param positions Offsets from which to seek.
     */
    public SegmentedSeekMap(long durationUs, long[] timesUs, long[] positions) {
        com.google.common.base.Preconditions.checkArgument(timesUs.length == positions.length);
        int length = positions.length;
        hasPoints = length > 0;
        // When the first time is above 0, the arrays grow by one so that index 0 holds a (0,
        // 0) point; the copies start at index 1.
        if (hasPoints && timesUs[0] > 0) {
            // We need to add a seek point for position = 0.
            this.timesUs = new long[length + 1];
            this.positions = new long[length + 1];
            System.arraycopy(timesUs, 0, this.timesUs, 1, length);
            System.arraycopy(positions, 0, this.positions, 1, length);
        }
        else {
            this.timesUs = timesUs;
            this.positions = positions;
        }
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return hasPoints;
    }

    @Override
    public SeekPoints2 getSeekPoints(long timeUs) {
        if (!hasPoints) {
            return new SeekPoints2(SeekPoint.START, SeekPoint.START);
        }
        // The search runs over times using a time value; the floor index is the last point at
        // or below it.
        int index = Util.binarySearchFloor(timesUs, timeUs, /* inclusive= */ true, true);
        SeekPoint seekPoint = new SeekPoint(timesUs[index], positions[index]);

        // Returns one point when there is an exact match or the index is the last one, and
        // otherwise this point and the next one.
        if (timesUs[index] == timeUs || index == positions.length - 1) {
            return new SeekPoints2(seekPoint, seekPoint);
        }
        else {
            return new SeekPoints2(seekPoint, new SeekPoint(timesUs[index + 1], positions[index + 1]));
        }
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
