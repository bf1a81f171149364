/*
 * Mirrors scrolling from one RecyclerView onto the AiRecommendWordView's linked RecyclerView, and
 * tells the word view when scrolling settles. onScrolled forwards each scroll delta through
 * scrollBy while the word view's shared syncingScroll flag is set. onScrollStateChanged calls
 * onScrollIdle only when the word view's scrollIdleLocked flag is clear.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.aiso.history.AiRecommendWordView;
import kotlin.jvm.internal.Intrinsics;

public final class AiRecommendScrollListener2 extends RecyclerView.OnScrollListener {

    public final AiRecommendWordView wordView;

    public AiRecommendScrollListener2(AiRecommendWordView aiRecommendWordView) {
        this.wordView = aiRecommendWordView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, i);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the dragging and settling states are
        // ignored.
        if (i == 0) {
            AiRecommendWordView aiRecommendWordView = this.wordView;
            if (!aiRecommendWordView.scrollIdleLocked) {
                aiRecommendWordView.onScrollIdle();
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        AiRecommendWordView aiRecommendWordView = this.wordView;
        // The flag guards against the linked list scrolling this one back.
        if (!aiRecommendWordView.syncingScroll) {
            aiRecommendWordView.syncingScroll = true;
            RecyclerView recyclerView2 = aiRecommendWordView.linkedRecyclerView;
            if (recyclerView2 != null) {
                // The same pixel deltas are passed on, for example dx 0 and dy 24, so both lists
                // move by the same amount.
                recyclerView2.scrollBy(i, i2);
            }
            // The flag is cleared once scrollBy returns, so the next scroll from the user is
            // forwarded again.
            aiRecommendWordView.syncingScroll = false;
        }
    }
}
