/*
 * Sets up a nested list inside one feed row. The constructor gives the row's RecyclerView a
 * WrapContentLinearLayoutManager and a fresh VitalNewsAdapter, and bindViewHolder later passes
 * that adapter the row data and its children. The isWebNews flag is read on every bind and passed
 * to the adapter, so a change to it reaches the list only at the next bindViewHolder call. Rows
 * whose info class is not "201" leave the nested list untouched.
 */
package com.hihonor.feed.ui.channel.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.feed.adapter.VitalNewsAdapter;
import com.hihonor.feed.data.bean.InfoStream;
import com.hihonor.feed.databinding.ItemVitalNewsListBinding;
import com.hihonor.feed.net.model.InfosJson;
import com.hihonor.feed.track.FromResource;
import com.hihonor.feed.track.TopTab;
import com.hihonor.feed.ui.base.NoDoubleClickAction;
import com.hihonor.feed.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the list of vital news items inside one feed row.
 */
public final class VitalNewsListViewHolder extends NormalViewHolder<ItemVitalNewsListBinding> {
    private final VitalNewsAdapter.ClickCallback mClickCallback;
    /**
     * False until setWebNews is called and not reset between binds, so a recycled holder keeps the
     * last value set.
     */
    private boolean isWebNews;

    public VitalNewsListViewHolder(ItemVitalNewsListBinding dataBinding, NoDoubleClickAction action, VitalNewsAdapter.ClickCallback mClickCallback) {
        super(dataBinding, action, null);
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        this.mClickCallback = mClickCallback;
        RecyclerView rvVitalNews = getBinding().rvVitalNews;
        Context context = getBinding().rvVitalNews.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.rvVitalNews.context");
        rvVitalNews.setLayoutManager(new WrapContentLinearLayoutManager(context));
        getBinding().rvVitalNews.setAdapter(new VitalNewsAdapter());
    }

    public final boolean isWebNews() {
        return this.isWebNews;
    }

    public final void setWebNews(boolean z) {
        this.isWebNews = z;
    }

    @Override
    public void bindViewHolder(int pos, InfoStream data, Pair<String, String> exposureCallback, TopTab topTab, FromResource fromResource, boolean deleteMode) {
        Iterable<InfosJson> infos;
        Intrinsics.checkNotNullParameter(data, "item");
        if (Intrinsics.areEqual((Object) data.getInfoClass(), (Object) "201")) {
            RecyclerView.Adapter<?> adapter = getBinding().rvVitalNews.getAdapter();
            // The adapter is looked up on each bind rather than kept in a field, and the steps
            // that use it are skipped if it has been replaced by another type.
            VitalNewsAdapter vitalNewsAdapter = adapter instanceof VitalNewsAdapter ? (VitalNewsAdapter) adapter : null;
            if (vitalNewsAdapter != null) {
                vitalNewsAdapter.init(data, exposureCallback, topTab, this.mClickCallback, this.isWebNews, pos);
            }
            // With null infos, init has already run but setData is skipped, so the adapter gets no
            // new list for this row.
            if ((infos = data.infos()) != null) {
                // Presizes the list to the collection's size, or to 10 when infos is an Iterable
                // that is not a Collection.
                ArrayList<InfoStream> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(infos, 10));
                for (InfosJson infosJson : infos) {
                    InfoStream infoStream = new InfoStream(infosJson.getBody(), infosJson.getInfoClass(), null, null, false, null, null, null);
                    infoStream.setSelected(!infosJson.isSelected());
                    arrayList.add(infoStream);
                }
                if (vitalNewsAdapter != null) {
                    vitalNewsAdapter.setData(arrayList);
                }
            }
        }
    }
}
