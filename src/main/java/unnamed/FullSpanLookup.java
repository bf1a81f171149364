/*
 * A grid span lookup that makes items of view type 3 fill a whole row and gives every other item
 * one span.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.widget.exposure.view.InvalidClickRecycleView;

public final class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final InvalidClickRecycleView recyclerView;
    public final int spanCount;

    public FullSpanLookup(InvalidClickRecycleView recyclerView, int spanCount) {
        super();
        this.recyclerView = recyclerView;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter, every position gets span 1. With spanCount 4, a type 3 item takes all 4
        // columns.
        return adapter != null && adapter.getItemViewType(position) == 3 ? spanCount : 1;
    }
}
