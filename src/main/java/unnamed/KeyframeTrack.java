/*
 * Tracks which connector segment of a keyframe list covers an animation fraction, keeping a
 * current segment and searching again only when the fraction leaves its range. The list must be
 * non-empty, since its first and last entries are read directly.
 */
package unnamed;

import java.util.List;

public final class KeyframeTrack implements SegmentSource {
    public final List<BaseConnector> keyframes;

    public BaseConnector lastSegment = null;

    public BaseConnector currentSegment;
    public float lastFraction = -1.0f;

    public KeyframeTrack(List<BaseConnector> keyframes) {
        this.keyframes = keyframes;
        this.currentSegment = findSegment(0.0f);
    }

    /**
     * Checks the last entry, then interior entries from the back, skipping the current segment,
     * then falls back to the first; with starts 0, 0.3 and 0.7, fraction 0.5 returns the middle
     * entry and 0.8 the last.
     */
    public final BaseConnector findSegment(float fraction) {
        List<BaseConnector> list = this.keyframes;
        BaseConnector last = (BaseConnector) StringFormatter.elementFromEnd(list, 1);
        if (fraction >= last.getStartProgress()) {
            return last;
        }
        for (int size = list.size() - 2; size >= 1; size--) {
            BaseConnector next = list.get(size);
            if (this.currentSegment != next && fraction >= next.getStartProgress() && fraction < next.getEndProgress()) {
                return next;
            }
        }
        return list.get(0);
    }

    @Override // unnamed.SegmentSource
    public final boolean isCachedFraction(float fraction) {
        BaseConnector segment = this.currentSegment;
        // True only when segment and fraction both repeat; otherwise the pair is stored for the
        // next comparison.
        if (lastSegment == segment && this.lastFraction == fraction) {
            return true;
        }
        this.lastSegment = segment;
        this.lastFraction = fraction;
        return false;
    }

    @Override // unnamed.SegmentSource
    public final BaseConnector getCurrentSegment() {
        return this.currentSegment;
    }

    @Override // unnamed.SegmentSource
    public final boolean isEmpty() {
        return false;
    }

    @Override // unnamed.SegmentSource
    public final boolean hasValueChanged(float fraction) {
        boolean inRange;
        BaseConnector connector = this.currentSegment;
        if (fraction >= connector.getStartProgress() && fraction < connector.getEndProgress()) {
            inRange = true;
        } else {
            inRange = false;
        }
        // Inside the current range a change is reported only for a non-constant segment; leaving
        // the range always reports one, after switching segments.
        if (inRange) {
            return !this.currentSegment.isConstant();
        }
        this.currentSegment = findSegment(fraction);
        return true;
    }

    @Override // unnamed.SegmentSource
    public final float getEndProgress() {
        return ((BaseConnector) StringFormatter.elementFromEnd(this.keyframes, 1)).getEndProgress();
    }

    @Override // unnamed.SegmentSource
    public final float getStartProgress() {
        return this.keyframes.get(0).getStartProgress();
    }
}
