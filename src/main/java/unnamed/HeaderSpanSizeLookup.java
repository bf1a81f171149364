/*
 * Sizes grid cells by view type: an item whose adapter view type is 3 spans spanCount columns, and
 * every other item spans 1. With no adapter attached, every position gets 1, so lookups made
 * before an adapter is set do not fail.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.widget.exposure.view.InvalidClickRecycleView;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final InvalidClickRecycleView recyclerView;
    public final int spanCount;

    public HeaderSpanSizeLookup(InvalidClickRecycleView invalidClickRecycleView, int i) {
        this.recyclerView = invalidClickRecycleView;
        this.spanCount = i;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        return (adapter == null || adapter.getItemViewType(i) != 3) ? 1 : this.spanCount;
    }
}
