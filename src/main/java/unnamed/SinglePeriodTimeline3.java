/*
 * IndexLookup with a single entry at durationUs: times before it map to index 0, and times at or
 * after it get the stored list. Example with durationUs 1000: findIndex(999) is 0 and
 * findIndex(1000) is -1, while getItems(1000) returns the list and getItems(999) an empty one.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class SinglePeriodTimeline3 implements IndexLookup {
    public final long durationUs;
    public final ImmutableList populatedList;

    public SinglePeriodTimeline3(long durationUs, ImmutableList items) {
        this.durationUs = durationUs;
        this.populatedList = items;
    }

    @Override // unnamed.IndexLookup
    public final int findIndex(long timeUs) {
        return this.durationUs > timeUs ? 0 : -1;
    }

    @Override // unnamed.IndexLookup
    public final long getOffset(int index) {
        // Any index other than 0 throws IllegalArgumentException.
        com.google.common.base.Preconditions.checkArgument(index == 0);
        return this.durationUs;
    }

    @Override // unnamed.IndexLookup
    public final int getCount() {
        return 1;
    }

    @Override // unnamed.IndexLookup
    public final List getItems(long timeUs) {
        return timeUs >= this.durationUs ? this.populatedList : ImmutableList.of();
    }
}
