/*
 * Forwards each scroll delta of the list it listens to onto the view's linked RecyclerView via
 * scrollBy, with the view's isScrolling flag as the shared state.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.aiso.history.AiRecommendWordView;
import kotlin.jvm.internal.Intrinsics;

public final class SearchWordScrollListener extends RecyclerView.OnScrollListener {

    public final AiRecommendWordView view;

    public SearchWordScrollListener(AiRecommendWordView view) {
        this.view = view;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        AiRecommendWordView view = this.view;
        // Mirrors the scroll onto the linked list; the flag keeps the mirrored scroll from echoing back.
        if (!view.isScrolling) {
            view.isScrolling = true;
            RecyclerView linked = view.linkedRecyclerView;
            if (linked != null) {
                // A null linked list skips the scroll but still reaches the flag reset below.
                linked.scrollBy(dx, dy);
            }
            // Cleared right after, so the next user scroll is mirrored again.
            view.isScrolling = false;
        }
    }
}
