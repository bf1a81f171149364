/*
 * Swipe helper over a RecyclerView adapter that starts in single selection mode, with no open
 * position and empty open and pending item sets.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

public final class SwipeActionAdapter extends SwipeHelperBase {
    public SwipeActionAdapter(RecyclerView.Adapter adapter) {
        mode = SelectionMode.Single;
        openPosition = RecyclerView.NO_POSITION;
        openItems = new HashSet();
        pendingItems = new HashSet();
        // A null adapter, or one that does not implement SwipeAdapter, throws
        // IllegalArgumentException.
        if (adapter != null) {
            if (adapter instanceof SwipeAdapter) {
                this.adapter = adapter;
            } else {
                throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
            }
        } else {
            throw new IllegalArgumentException("Adapter can not be null");
        }
    }
}
