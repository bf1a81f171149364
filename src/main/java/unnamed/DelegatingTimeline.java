/*
 * Wraps another media3 Timeline and forwards its window and period counts, period lookups by uid
 * and index, and window navigation to it. Subclasses still have to supply getWindow and getPeriod,
 * so they can change what each window or period reports while keeping the wrapped timeline's
 * indices and order.
 */
package unnamed;

import androidx.media3.common.Timeline;

public abstract class DelegatingTimeline extends Timeline {
    public final Timeline delegate;

    public DelegatingTimeline(Timeline timeline) {
        this.delegate = timeline;
    }

    /**
     * The count and navigation methods are final, so a subclass cannot make window or period
     * indices disagree with the wrapped timeline.
     */
    @Override
    public final int getWindowCount() {
        return this.delegate.getWindowCount();
    }

    @Override
    public final int getPeriodCount() {
        return this.delegate.getPeriodCount();
    }

    @Override
    public int getIndexOfPeriod(Object obj) {
        return this.delegate.getIndexOfPeriod(obj);
    }

    @Override
    public Object getUidOfPeriod(int i) {
        return this.delegate.getUidOfPeriod(i);
    }

    @Override
    public final int getFirstWindowIndex(boolean z) {
        return this.delegate.getFirstWindowIndex(z);
    }

    @Override
    public final int getLastWindowIndex(boolean z) {
        return this.delegate.getLastWindowIndex(z);
    }

    @Override
    public final int getNextWindowIndex(int i, int i2, boolean z) {
        return this.delegate.getNextWindowIndex(i, i2, z);
    }

    @Override
    public final int getPreviousWindowIndex(int i, int i2, boolean z) {
        return this.delegate.getPreviousWindowIndex(i, i2, z);
    }
}
