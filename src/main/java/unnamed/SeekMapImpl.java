/*
 * Linear seek map that is always seekable. The duration is state.totalUnits converted to time. A
 * seek maps the target time to units and interpolates a byte position linearly between
 * startPosition and endPosition.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;

public final class SeekMapImpl
        implements SeekMap {

    public final SeekState state;

    public SeekMapImpl(SeekState state) {
        this.state = state;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        SeekState state = this.state;
        return state.timeConverter.toTime(state.totalUnits);
    }

    @Override
    public final SeekPoints2 getSeekPoints(long timeUs) {
        SeekState state = this.state;
        long targetUnits = state.timeConverter.toUnits(timeUs);
        long startPosition = state.startPosition;
        long endPosition = state.endPosition;
        // Estimate the byte position linearly and start slightly before it.
        long position = BinarySearch.clamp(
                (endPosition - startPosition) * targetUnits / state.totalUnits + startPosition - 30000L, startPosition, endPosition - 1L
        );
        SeekPoint point = new SeekPoint(timeUs, position);
        // The same point fills both slots, so the caller never gets two neighbours to choose
        // between.
        return new SeekPoints2(point, point);
    }

}
