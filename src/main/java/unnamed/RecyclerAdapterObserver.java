/*
 * Watches a HotFloorBAdapter's data changes on its RecyclerView. Every notification adds an
 * ExposureLayoutListener4 to the view tree, so that work runs on a later global layout.
 * Notifications that change item content, onChanged and both onItemRangeChanged forms, also reload
 * the adapter's hot list, while inserts, moves and removals only add the listener.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.widget.exposure.view.NoTouchHwRecyclerView;

public final class RecyclerAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final HotFloorBAdapter adapter;
    public final RecyclerView recyclerView;

    public RecyclerAdapterObserver(NoTouchHwRecyclerView noTouchHwRecyclerView, HotFloorBAdapter hotFloorBAdapter) {
        this.recyclerView = noTouchHwRecyclerView;
        this.adapter = hotFloorBAdapter;
    }

    /**
     * A new listener object is added on every call, so each notification adds one more listener.
     */
    public final void registerLayoutListener() {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ExposureLayoutListener4(recyclerView, this.adapter));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        registerLayoutListener();
        HotFloorBAdapter.reloadHotList(this.adapter);
    }

    /**
     * The listener is added before the reload is requested.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int i, int i2) {
        registerLayoutListener();
        HotFloorBAdapter.reloadHotList(this.adapter);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int i, int i2) {
        registerLayoutListener();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeMoved(int i, int i2, int i3) {
        registerLayoutListener();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeRemoved(int i, int i2) {
        registerLayoutListener();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        registerLayoutListener();
        HotFloorBAdapter.reloadHotList(this.adapter);
    }
}
