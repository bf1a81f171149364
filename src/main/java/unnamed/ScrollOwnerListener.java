/*
 * Scroll listener that makes the adapter's video manager pause the feed for preview, tagged
 * "scroll", on every scroll.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollOwnerListener extends RecyclerView.OnScrollListener {
    public final AiHeadAdapter owner;

    public ScrollOwnerListener(AiHeadAdapter aiHeadAdapter) {
        this.owner = aiHeadAdapter;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.owner.aiVideoManager.pauseFeedForPreview("scroll");
    }
}
