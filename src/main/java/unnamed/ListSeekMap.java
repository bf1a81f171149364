/*
 * Seek map over two parallel lists searched against each other. getSeekPoints floor-searches
 * startTimes and pairs the hit with the endTimes entry at the same index. toLocalTime
 * floor-searches endTimes and returns the matching startTimes entry. Both lists start with the
 * pair 0 and startTimeUs, and they must stay equal in length and ascending for the binary searches
 * to hold.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;

public final class ListSeekMap implements DurationSource {
    public final LongArrayList endTimes;
    public final long durationUs;
    /**
     * The only non-final field; getDurationUs returns it.
     */
    public long positionUs;
    public final LongArrayList startTimes;

    public ListSeekMap(long positionUs, long startTimeUs, long durationUs) {
        this.positionUs = positionUs;
        this.durationUs = durationUs;
        LongArrayList longArrayList = new LongArrayList(0);
        this.startTimes = longArrayList;
        LongArrayList longArrayList2 = new LongArrayList(0);
        this.endTimes = longArrayList2;
        longArrayList.add(0L);
        longArrayList2.add(startTimeUs);
    }

    /**
     * currentTime answers with the fixed durationUs, while getDurationUs answers with the mutable
     * positionUs.
     */
    @Override
    public final long currentTime() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long toLocalTime(long v) {
        return this.startTimes.get(ArrayUtil.binarySearchFloor(this.endTimes, v));
    }

    public final boolean isNearEnd(long nowUs) {
        LongArrayList longArrayList = this.startTimes;
        // True when nowUs is less than 100000 past the last startTimes entry. Example: a last
        // entry of 2000000 and a now of 2050000 give 50000, so the result is true.
        return nowUs - longArrayList.get(longArrayList.size() - 1) < 100000;
    }

    @Override
    public final SeekPoints2 getSeekPoints(long timeUs) {
        LongArrayList longArrayList = this.startTimes;
        int index = ArrayUtil.binarySearchFloor(longArrayList, timeUs);
        long foundTime = longArrayList.get(index);
        LongArrayList longArrayList2 = this.endTimes;
        SeekPoint seekPoint2 = new SeekPoint(foundTime, longArrayList2.get(index));
        // An exact hit, or the last entry, yields the same point twice. Otherwise the second point
        // is the next pair. Example: startTimes [0, 1000] and a timeUs of 500 give points at 0 and
        // 1000.
        return (foundTime == timeUs || index == longArrayList.size() - 1) ? new SeekPoints2(seekPoint2, seekPoint2) : new SeekPoints2(seekPoint2, new SeekPoint(longArrayList.get(index + 1), longArrayList2.get(index + 1)));
    }

    @Override
    public final long getDurationUs() {
        return this.positionUs;
    }
}
