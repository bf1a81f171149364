/*
 * Shows pages of hot search lists, each holding a nested two-column grid whose PreviewAdapter is
 * filled from the page's app list or word list. updateaggreList replaces the pages. Binding builds
 * a RecyclerViewExposureHelper for the holder's inner list, tied to its item through
 * exposureItems. Attach and detach switch that helper on and off, and keep attachedHolders and a
 * per-holder scroll listener in step. The helper's thresholds come from HomeViewModel2: pageSize
 * is the effective area and the tabsState value is the exposure time. Both are applied on bind and
 * on each attach.
 */
package unnamed;

import kotlin.LazyKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class HotAggregatedAdapter extends RecyclerView.Adapter {
    public final androidx.fragment.app.FragmentActivity activity;
    public final HotAggregatedFragment fragment;
    /**
     * The pages in adapter order; updateaggreList replaces them as a whole.
     */
    public final ArrayList<IHotSearch> items = new ArrayList<>();
    /**
     * The home view model, resolved on first use; bind and attach read its exposure thresholds
     * from it.
     */
    public final Lazy homeVmLazy = LazyKt.lazy(new LazyViewFactory(this, 13));

    /**
     * Holders now on screen; bind checks this list so that a helper created while its holder is
     * already attached gets attached at once.
     */
    public final CopyOnWriteArrayList<AggregationViewHolder> attachedHolders = new CopyOnWriteArrayList<>();

    /**
     * The item each holder's current exposure helper was built for; bind compares it by reference.
     */
    private final HashMap<AggregationViewHolder, IHotSearch> exposureItems = new HashMap<>();

    /**
     * The scroll listener added on a holder's latest attach, kept so that detach removes that same
     * instance.
     */
    private final HashMap<AggregationViewHolder, RecyclerView.OnScrollListener> scrollListeners = new HashMap<>();

    public HotAggregatedAdapter(androidx.fragment.app.FragmentActivity activity, HotAggregatedFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Replaces the pages with the given hot search lists (an empty list clears the page when the
     * home content has no operation data). Used by HotAggregatedFragment, its only caller.
     */
    public final void updateaggreList(List<? extends IHotSearch> list) {
        this.items.clear();
        this.items.addAll(list);
        // Rebinds every page, so each holder rebuilds its inner grid from the new list.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        NBSActionInstrumentation.setRowTagForList(holder, i);
        AggregationViewHolder holder2 = (AggregationViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        // A position with no item leaves the holder showing whatever it was last bound to.
        final IHotSearch item = ListUtils.getOrNull(i, this.items);
        if (item == null) {
            return;
        }
        // A fresh inner adapter and layout manager on every bind, so the grid never keeps state
        // from an earlier item.
        PreviewAdapter adapter = new PreviewAdapter(activity, fragment, holder2);
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        manager.setSpanSizeLookup(new SpanSizeLookupImpl(item, this));
        RecyclerView recyclerView = holder2.recyclerView;
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // With no item animator, the notifyDataSetChanged below swaps the grid's contents without
        // animation.
        recyclerView.setItemAnimator(null);

        HomeViewModel2 homeVM = (HomeViewModel2) this.homeVmLazy.getValue();
        Intrinsics.checkNotNullParameter(homeVM, "homeVM");
        // The exposure helper is reused across rebinds of the same item and rebuilt when the
        // holder is bound to a different item; later binds refresh its thresholds only on attach.
        if (holder2.exposureHelper == null || this.exposureItems.get(holder2) != item) {
            // The old helper is made invisible and its scroll listener removed before it is
            // replaced, so it stops tracking exposures of the previous item.
            if (holder2.exposureHelper != null) {
                holder2.exposureHelper.onInvisible();
                recyclerView.removeOnScrollListener(holder2.exposureHelper.getOnScrollListener());
            }
            this.exposureItems.put(holder2, item);
            holder2.exposureHelper = new RecyclerViewExposureHelper("Hot_agg",
                    recyclerView, 50, new HotSearchExposureListener2(item));
            // A holder rebound while on screen gets no new onViewAttachedToWindow, so its new
            // helper is attached here.
            if (this.attachedHolders.contains(holder2)) {
                holder2.exposureHelper.onAttachedToWindow(recyclerView);
            }
            RecyclerViewExposureHelper exposureHelper = holder2.exposureHelper;
            exposureHelper.updateEffectiveAreaPercent(homeVM.pageSize);
            RecyclerViewExposureHelper exposureHelper2 = holder2.exposureHelper;
            if (exposureHelper2 != null) {
                Integer value = homeVM.tabsState.getValue();
                // An unset tabs state gives an exposure time of 0.
                exposureHelper2.updateEffectiveExposureTime(value != null ? value.intValue() : 0);
            }
        }
        adapter.hotSearch = item;
        ArrayList list = adapter.items;
        list.clear();
        // App clients fill the grid with apps and word clients with hot words; any other
        // IHotSearch leaves the grid empty.
        if (item instanceof HotSearchAppClient) {
            list.addAll((Collection) ((HotSearchAppClient) item).getAppList());
        } else if (item instanceof HotSearchWordsClient) {
            HotSearchWordsClient client = (HotSearchWordsClient) item;
            list.addAll((Collection) client.getHotSearchItems());
            // Only word clients get mapped items (a copy of the word list); app clients keep
            // whatever mappedItems the new adapter starts with.
            adapter.mappedItems = kotlin.collections.CollectionsKt.toMutableList((Collection) client.getHotSearchItems());
        }
        adapter.notifyDataSetChanged();

        View itemView = holder2.itemView;
        getItemCount();
        // Links the page's own view to its item for exposure tracking of the page as a whole.
        HotSearchExposureTracker.bindExposure(itemView, item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // adds the view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_agg, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new AggregationViewHolder(inflate);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        AggregationViewHolder holder2 = (AggregationViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        super.onViewAttachedToWindow(holder2);
        // The helper is still null when the holder has not been bound to an item; bind then
        // attaches it because the holder is already in attachedHolders.
        RecyclerViewExposureHelper exposureHelper = holder2.exposureHelper;
        if (exposureHelper != null) {
            exposureHelper.updateEffectiveAreaPercent(((HomeViewModel2) this.homeVmLazy.getValue()).pageSize);
            Integer value = ((HomeViewModel2) this.homeVmLazy.getValue()).tabsState.getValue();
            exposureHelper.updateEffectiveExposureTime(value != null ? value.intValue() : 0);
            exposureHelper.onAttachedToWindow(holder2.recyclerView);
        }
        this.attachedHolders.add(holder2);

        ExposureScrollListener listener = new ExposureScrollListener(holder2);
        // A new listener is added on each attach and removed again on detach.
        holder2.recyclerView.addOnScrollListener(listener);
        this.scrollListeners.put(holder2, listener);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter((AggregationViewHolder) holder, "holder");
        super.onViewDetachedFromWindow((AggregationViewHolder) holder);
        RecyclerViewExposureHelper recyclerViewExposureHelper = ((AggregationViewHolder) holder).exposureHelper;
        if (recyclerViewExposureHelper != null) {
            // Pairs with onAttachedToWindow on attach, so exposure timing stops while the page is
            // off screen.
            recyclerViewExposureHelper.onInvisible();
        }
        this.attachedHolders.remove((AggregationViewHolder) holder);
        // Null when the holder has no stored listener, and then nothing is removed.
        RecyclerView.OnScrollListener scrollListener = this.scrollListeners.remove((AggregationViewHolder) holder);
        if (scrollListener != null) {
            ((AggregationViewHolder) holder).recyclerView.removeOnScrollListener(scrollListener);
        }
    }
}
