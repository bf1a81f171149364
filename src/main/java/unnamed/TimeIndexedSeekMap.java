/*
 * Seek map backed by parallel lists of keyframe times and byte positions, seeded with one entry at
 * time 0 and firstPosition. positionToTime and getSeekPoints locate entries through
 * BinarySearch.floorIndex and read both lists at the same index, so the lists must stay the same
 * length. isSeekable always reports true.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

public final class TimeIndexedSeekMap implements Seeker {
    public long startTimeUs;
    public final long durationUs;
    public final LongArrayList keyframeTimes;
    public final LongArrayList keyframePositions;

    public TimeIndexedSeekMap(long startTimeUs, long firstPosition, long durationUs) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        LongArrayList longArrayList = new LongArrayList(1);
        this.keyframeTimes = longArrayList;
        LongArrayList longArrayList2 = new LongArrayList(1);
        this.keyframePositions = longArrayList2;
        // The first keyframe is recorded at time 0, not at startTimeUs.
        longArrayList.add(0L);
        longArrayList2.add(firstPosition);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long positionToTime(long position) {
        return this.keyframeTimes.get(BinarySearch.floorIndex(this.keyframePositions, position));
    }

    public boolean isNearEnd(long timeUs) {
        LongArrayList longArrayList = this.keyframeTimes;
        // Example: a last keyframe at 5000000 µs and timeUs 5050000 gives 50000 < 100000, so true;
        // any timeUs before the last keyframe gives a negative difference and is also true.
        return timeUs - longArrayList.get(longArrayList.size() - 1) < 100000;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        LongArrayList longArrayList = this.keyframeTimes;
        int index = BinarySearch.floorIndex(longArrayList, timeUs);
        SeekPoint seekPoint = new SeekPoint(longArrayList.get(index), this.keyframePositions.get(index));
        long pointTimeUs = longArrayList.get(index);
        SeekPoints seekPoints = new SeekPoints(seekPoint, seekPoint);
        // One point is returned when the found time equals timeUs or it is the last entry;
        // otherwise the next entry is paired with it. Example: times [0, 2000000] and index 0 for
        // 1000000 gives points at 0 and 2000000.
        return (pointTimeUs == timeUs || index == longArrayList.size() - 1) ? seekPoints : new SeekPoints(seekPoint, new SeekPoint(longArrayList.get(index + 1), this.keyframePositions.get(index + 1)));
    }

    @Override
    public long getStartTimeUs() {
        return this.startTimeUs;
    }
}
