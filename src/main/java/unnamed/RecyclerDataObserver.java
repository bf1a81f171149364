/*
 * Watches a RecyclerView adapter and reacts to data changes for exposure tracking. Every callback
 * adds a new global layout listener that works with the list and the host; changes to contents
 * also start a refresh on the host with a label naming the callback, but inserts, moves and
 * removals do not.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.view.TouchHwRecyclerView;

import java.util.Objects;

public final class RecyclerDataObserver extends RecyclerView.AdapterDataObserver {
    public final HotFloorAdapter exposureHost;

    public final RecyclerView recyclerView;

    /**
     * The list passed in must be a TouchHwRecyclerView. Both references are fixed for the lifetime
     * of the observer.
     */
    public RecyclerDataObserver(TouchHwRecyclerView touchHwRecyclerView, HotFloorAdapter exposureHost2) {
        this.recyclerView = touchHwRecyclerView;
        this.exposureHost = exposureHost2;
    }

    public final void registerLayoutListener() {
        RecyclerView recyclerView = this.recyclerView;
        // A new listener instance is added on every call, and this method never removes one.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ExposureLayoutListener(recyclerView, this.exposureHost));
    }

    @Override
    public final void onChanged() {
        LogUtils logUtils = LogUtils.INSTANCE;
        registerLayoutListener();
        // Only changes to contents trigger a refresh here. Inserts, moves and removals below only
        // re-register the layout listener.
        this.exposureHost.launchRefresh("onChanged");
    }

    @Override
    public final void onItemRangeChanged(int i, int i2) {
        LogUtils logUtils = LogUtils.INSTANCE;
        registerLayoutListener();
        this.exposureHost.launchRefresh("onItemRangeChanged");
    }

    @Override
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        LogUtils logUtils = LogUtils.INSTANCE;
        Objects.toString(obj);
        registerLayoutListener();
        this.exposureHost.launchRefresh("onItemRangeChanged payload");
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        LogUtils logUtils = LogUtils.INSTANCE;
        registerLayoutListener();
    }

    @Override
    public final void onItemRangeMoved(int i, int i2, int i3) {
        LogUtils logUtils = LogUtils.INSTANCE;
        registerLayoutListener();
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        LogUtils logUtils = LogUtils.INSTANCE;
        registerLayoutListener();
    }
}
