/*
 * One-shot scroll listener: when dragging or settling begins, it sets the RecyclerView's tag under
 * key -1001 to true. On the next idle state it sets that tag back to false and unregisters itself.
 * tagSet keeps the tag from being rewritten while one scroll goes on.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollTagListener extends RecyclerView.OnScrollListener{
    public boolean tagSet;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // An idle state before any scroll leaves the listener attached, so it keeps
                // waiting for a real scroll.
                if (!tagSet) {
                    return;
                }
                recyclerView.setTag(-1001, false);
                recyclerView.removeOnScrollListener(ScrollTagListener.this);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:{
                if (tagSet) {
                    return;
                }
                tagSet = true;
                recyclerView.setTag(-1001, true);
                break;
            }
            default:
                break;
        }
    }
}
