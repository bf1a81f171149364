/*
 * A collector slot for a SharedFlowImpl. accepts claims the slot by recording the flow's head
 * index as the collector's position and lowering minIndex to that index when needed. fetchItems
 * frees the slot, sets offset to -1, drops pendingTask and returns the continuations that
 * updateCollectorIndex hands back for the old position.
 */
package unnamed;

import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

import kotlin.coroutines.Continuation;

public final class RangeCursor extends ItemSource {

    public long offset;
    public CancellableContinuationImpl pendingTask;

    @Override
    public final boolean accepts(AbstractSharedFlow service) {
        SharedFlowImpl r = (SharedFlowImpl) service;
        // A nonnegative offset means the slot is already held, so it cannot be claimed again.
        if (this.offset >= 0) return false;

        this.offset = r.headIndex;
        // Keeps minIndex no greater than any collector's position. For example, a head of 5 and a
        // minIndex of 8 leave minIndex at 5.
        if (r.headIndex < r.minIndex) {
            r.minIndex = r.headIndex;
        }
        return true;
    }

    @Override
    public final Continuation[] fetchItems(AbstractSharedFlow service) {
        SharedFlowImpl r = (SharedFlowImpl) service;
        long offset;
        offset = this.offset;
        // The old offset is saved before the reset, so updateCollectorIndex still receives the
        // position being released.
        this.offset = -1;
        this.pendingTask = null;
        return r.updateCollectorIndex(offset);
    }
}
