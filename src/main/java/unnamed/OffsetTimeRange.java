/*
 * Wraps a SeekableTimeline and shifts the byte position of both returned seek points by the
 * offset's startOffset. Times, seekability and duration are left as the delegate reports them.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;

public final class OffsetTimeRange implements SeekableTimeline {
    public final SeekableTimeline delegate;
    public final WrappingDelegate offset;

    public OffsetTimeRange(WrappingDelegate offset, SeekableTimeline delegate) {
        super();
        this.offset = offset;
        this.delegate = delegate;
    }

    @Override
    public boolean isSeekable() {
        return this.delegate.isSeekable();
    }

    @Override
    public SeekPoints2 getSeekPoints(long point) {
        SeekPoints2 seekPoints = this.delegate.getSeekPoints(point);
        SeekPoint first = seekPoints.first;
        long duration = this.offset.startOffset;
        SeekPoint second = seekPoints.second;
        // For a delegate point at position 1000 and a startOffset of 44, the result points to 1044
        // at the same timeUs; startOffset is read anew on every call.
        return new SeekPoints2(new SeekPoint(first.timeUs, first.position + duration), new SeekPoint(second.timeUs, second.position + duration));
    }

    @Override
    public long getDurationUs() {
        return this.delegate.getDurationUs();
    }
}
