/*
 * Multi-type list strategy that shows a LocateAppData item as a card holding a nested list of
 * local apps. onCreateViewHolder inflates the card. onBindViewHolder either refreshes the nested
 * adapter already attached to the holder or, on a holder's first bind, installs a non-scrolling
 * layout manager and a new LocalAppAdapter. The strategy hands itself to that adapter as its
 * exposure-helper setter, and checkExposure later uses the stored helper to report scroll-driven
 * exposure. The remaining exposure calls go to the interface defaults.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.base.adapter.multitype.core.Strategy;
import com.hihonor.search.feature.resultpage.presentation.adapter.layoutmanager.GeneralLocalLayoutManager;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

import unnamed.BindingViewHolder;
import unnamed.ExposureHolder;
import unnamed.ExposureHelperSetter;
import unnamed.LocalAppAdapter;
import unnamed.LocateAppData;
import unnamed.LocateAppItemBinding;
import unnamed.NullChecks;
import unnamed.RouteProvider;
import kotlin.jvm.internal.Intrinsics;

public final class LocateAppStrategy extends Strategy<LocateAppData, BindingViewHolder> implements ICheckExposureByUser,
        ExposureHelperSetter {

    /**
     * Holds the helper given through setExposureHelper; checkExposure reads it and does nothing
     * while it is still null.
     */
    public final ExposureHolder exposureHolder = new ExposureHolder();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object o, int i) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        LocateAppData item = (LocateAppData) o;
        Intrinsics.checkNotNullParameter(holder, "holder");
        String route = null;
        // The route stays null when the holder has no host, and that null is passed on to the
        // adapter on every bind.
        RouteProvider host = (RouteProvider) getHost(holder);
        if (host != null) {
            route = host.getRoute();
        }
        RecyclerView.Adapter adapter = ((LocateAppItemBinding) holder.binding).recyclerView.getAdapter();
        // A holder bound before already carries a LocalAppAdapter, so only its data is replaced
        // and the one-time setup below is skipped.
        LocalAppAdapter hmsAdapter = adapter instanceof LocalAppAdapter ? (LocalAppAdapter) adapter : null;
        if (hmsAdapter != null) {
            hmsAdapter.setData(item.items, route, true);
            return;
        }

        LogUtils.INSTANCE.i("LocateAppStrategy", "adapter is null");
        // First bind for this holder: the nested list gets a layout manager that cannot scroll, so
        // the outer list does the scrolling, and it gets no item animator, so data swaps are not
        // animated.
        GeneralLocalLayoutManager generalLocalLayoutManager = new GeneralLocalLayoutManager(holder.itemView.getContext());
        ((LocateAppItemBinding) holder.binding).recyclerView.setLayoutManager(generalLocalLayoutManager);
        ((LocateAppItemBinding) holder.binding).recyclerView.setItemAnimator(null);
        HwRecyclerView hwRecyclerView = ((LocateAppItemBinding) holder.binding).recyclerView;
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        // Passing this strategy lets the adapter hand back an exposure helper; data is set before
        // the adapter is attached to the list.
        LocalAppAdapter newAdapter = new LocalAppAdapter(context, (ExposureHelperSetter) this, "H02", "result_page");
        newAdapter.setData(item.items, route, true);
        hwRecyclerView.setAdapter(newAdapter);
    }

    @Override
    public void checkExposure(String str) {
        RecyclerViewExposureHelper helper = this.exposureHolder.helper;
        if (helper != null) {
            helper.onScroll(str);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LocateAppItemBinding binding = LocateAppItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay…, parent, false\n        )");
        return new BindingViewHolder(binding, null);
    }

    @Override
    public void setExposureHelper(RecyclerViewExposureHelper recyclerViewExposureHelper) {
        this.exposureHolder.helper = recyclerViewExposureHelper;
    }

    @Override
    public void checkExposureWithChangeHeight(String str) {
        ICheckExposureByUser.DefaultImpls.checkExposureWithChangeHeight(this, str);
    }

    @Override
    public void forceExposure(ExposureDatas datas) {
        ICheckExposureByUser.DefaultImpls.forceExposure(this, datas);
    }

    @Override
    public void lockClearExposure(String str) {
        ICheckExposureByUser.DefaultImpls.lockClearExposure(this, str);
    }
}
