/*
 * Adapts a list of card items for a RecyclerView, showing at most visibleRows * 3 of them unless
 * expanded. Every position uses the single view type fixed at construction, which
 * onCreateViewHolder maps to a holder class. Binding hands each BaseExposureViewHolder the shared
 * footerHolder, its item and the whole list, and payload binds only refresh its visibility.
 * Attached holders get the adapter's visibility condition and lose it on detach; collapse() drops
 * back to the collapsed count and notifies RecyclerView of the removed tail.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HotelCardAdapter extends RecyclerView.Adapter {
    /**
     * Only labels the collapse log line.
     */
    public final String hotelTag;
    public final int itemViewType;
    public boolean expanded;
    /**
     * When true, collapse() does nothing and binding passes the full item count instead of the
     * collapsed one.
     */
    public boolean showAll;
    /**
     * Starts at 1, so collapse() returns early until updateLayout() copies in a spanCount above 1.
     */
    public int visibleRows;
    /** The card's column count, which HotelCardHolder hands on (the collapsed count stays visibleRows * 3). */
    public int spanCount;
    /**
     * Holds this adapter; holders carry it only while attached to the window.
     */
    public final SwitchLambda clickListener;
    public AiTrackBean footerHolder;

    /**
     * Items beyond the visible count stay in the list but are not reported to RecyclerView.
     */
    public final ArrayList items;

    /**
     * Example: 10 items, visibleRows 2, expanded: the count falls from 10 to 6 and positions 6 to
     * 9 are reported removed; if already collapsed, nothing is notified.
     */
    public final void collapse() {
        if (this.visibleRows <= 1 || this.showAll) {
            return;
        } else {
            long startTime = SystemClock.elapsedRealtime();
            int previousCount = visibleItemCount(this.expanded);
            this.expanded = false;
            int visibleItemCount = visibleItemCount(false);
            int removedCount = previousCount - visibleItemCount;
            if (removedCount > 0) {
                notifyItemRangeRemoved(visibleItemCount, removedCount);
            }
            LogUtils utils = LogUtils.INSTANCE;
            long cost = SystemClock.elapsedRealtime() - startTime;
            StringBuilder sb = new StringBuilder("updateExpand_");
            kotlin.text.StringsKt.append(sb, this.hotelTag, ", remove ", visibleItemCount, ", ");
            utils.i("HotelVh", sb.append(removedCount).append(", cost:").append(cost).toString());
        }
    }

    /**
     * Takes the column count the holder handed on (spanCount) as the collapsed card's row width,
     * so the collapsed count stays three rows: spanCount * 3 (AiHeadObserver's span change).
     */
    public final void updateLayout() {
        this.visibleRows = this.spanCount;
    }

    /**
     * Collapsed counts are capped by the list: with visibleRows 2, 10 items give 6 and 4 items
     * give 4.
     */
    public final int visibleItemCount(boolean z) {
        if (z) {
            return this.items.size();
        } else {
            return Math.min(this.items.size(), this.visibleRows * 3);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Empty payloads mean a full rebind; any payload only refreshes an exposure holder's
        // visibility and leaves its bound data as it is.
        if (list.isEmpty()) {
            onBindViewHolder(viewHolder, i);
        } else if (viewHolder instanceof BaseExposureViewHolder) {
            ((BaseExposureViewHolder) viewHolder).updateVisibility();
        }
    }

    @Override
    public final int getItemCount() {
        return visibleItemCount(this.expanded);
    }

    @Override
    public final int getItemViewType(int i) {
        // Ignores the position, so the whole adapter uses one holder kind.
        return this.itemViewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LogUtils utils = LogUtils.INSTANCE;
        BaseExposureViewHolder holder;
        // Types 2 and 3 share HotelFileViewHolder, and types 4 and 5 reuse the same file layout
        // with their own holders.
        switch (i) {
            case 1: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_ai_hotel_knowledge, viewGroup, false);
                Intrinsics.checkNotNull(view);
                holder = new HotelKnowledgeViewHolder(view);
                break;
            }
            case 2: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_ai_hotel_file, viewGroup, false);
                Intrinsics.checkNotNull(view);
                holder = new HotelFileViewHolder(view);
                break;
            }
            case 3: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_ai_hotel_file, viewGroup, false);
                Intrinsics.checkNotNull(view);
                holder = new HotelFileViewHolder(view);
                break;
            }
            case 4: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_ai_hotel_file, viewGroup, false);
                Intrinsics.checkNotNull(view);
                holder = new NotePadViewHolder(view);
                break;
            }
            case 5: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_ai_hotel_file, viewGroup, false);
                Intrinsics.checkNotNull(view);
                holder = new CollectItemViewHolder(view);
                break;
            }
            case 6: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_ai_hotel_calendar, viewGroup, false);
                Intrinsics.checkNotNull(view);
                holder = new CalendarViewHolder(view);
                break;
            }
            // Any other type gets a zero-size Space, so the item takes up no room and shows
            // nothing.
            default: {
                Context context = viewGroup.getContext();
                View space = new Space(context);
                space.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                holder = new SimpleViewHolder3(space);
                break;
            }
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // A null item, or a holder that is not a BaseExposureViewHolder, leaves the view unbound.
        LocalCommonData localCommonData = (LocalCommonData) ListUtils.getOrNull(i, this.items);
        if (localCommonData != null && (viewHolder instanceof BaseExposureViewHolder)) {
            ((BaseExposureViewHolder) viewHolder).bind(this.footerHolder, localCommonData, this.items, i, visibleItemCount(this.showAll));
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof BaseExposureViewHolder) {
            BaseExposureViewHolder holder = (BaseExposureViewHolder) viewHolder;
            // Each attach installs the adapter's condition and then refreshes visibility at once.
            holder.visibilityCondition = this.clickListener;
            holder.updateVisibility();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof BaseExposureViewHolder) {
            ((BaseExposureViewHolder) viewHolder).visibilityCondition = null;
        }
    }

    public HotelCardAdapter(String str, int i) {
        this.hotelTag = str;
        this.itemViewType = i;
        this.items = new ArrayList();
        this.visibleRows = 1;
        this.clickListener = new SwitchLambda(this, 18);
    }
}
