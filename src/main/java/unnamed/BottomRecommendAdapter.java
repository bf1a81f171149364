/*
 * Shows a RecyclerView list of recommendation items, each a MatchData subclass. submitList stores
 * the display flags and style and hands the list to an AsyncListDiffer, which diffs it off the
 * main thread and notifies this adapter. getItemViewType maps each item's class to an odd
 * view-type code, and onCreateViewHolder turns that code into a holder. onBindViewHolder copies
 * the stored flags onto the holder, binds the item and reports its exposure with the current style
 * and list size. Every count and lookup reads the differ's current list, so a list passed to
 * submitList is not visible until the diff has been applied.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.local.model.ActivityItemData;
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData;
import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData;
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData;
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData;
import com.hihonor.search.feature.mainpage.data.local.model.MatchData;
import com.hihonor.search.feature.mainpage.data.local.model.RecommendADItemData;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 推荐页底导搜控adapter
 */
public final class BottomRecommendAdapter
    extends RecyclerView.Adapter<RecomBaseViewHolder> {

    /**
     * This is the only source of items; the list passed to submitList is never read directly after
     * it is submitted.
     */
    public final AsyncListDiffer<MatchData> differ;

    /**
     * Null means "not set yet", and while it is null onBindViewHolder leaves the holder's matching
     * field untouched.
     */
    public Boolean titleVisible;

    public Boolean dividerVisible;

    public String style;

    public BottomRecommendAdapter() {
        this.differ = new AsyncListDiffer(
            this,
            new DiffItemCallback(6)
        );
        this.style = "";
    }

    /**
     * The flags are sticky: a null argument keeps the value from an earlier call. The style, by
     * contrast, is overwritten on every call, even with null.
     */
    public final void submitList(List<? extends MatchData> data, String style, Boolean titleVisible,
        Boolean dividerVisible) {
        Intrinsics.checkNotNullParameter(data, "data");
        LogUtils.INSTANCE.i(
            "BottomRecommendAdapter",
            "submitList: " + data.size() + ",style:" + style + "," + titleVisible + ","
                + dividerVisible);

        if (titleVisible != null) {
            this.titleVisible = titleVisible;
        }
        if (dividerVisible != null) {
            this.dividerVisible = dividerVisible;
        }

        this.style = style;
        // No commit callback is passed, so callers are not told when the diff has been applied.
        differ.submitList((List) data, null);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        List<MatchData> data = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(data, "getCurrentList(...)");
        // getOrNull returns null for an out-of-range position, and null is an instance of no
        // class, so that case falls through to 13.
        MatchData item = ListUtils.getOrNull(position, data);
        // ActivityItemData yields 9 and any unmatched item yields 13. onCreateViewHolder has no
        // case for either, so both get its default holder.
        int viewType = item instanceof AppItemData ?  1 : item instanceof AppServiceItemData ? 3
            : item instanceof ExpAppShopItemData ? 5 : item instanceof RecommendADItemData ? 7
                : item instanceof ActivityItemData ? 9 : item instanceof ExpGameCenterItemData ? 11 : 13;
        return viewType;
    }

    @NonNull
    @Override
    public RecomBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecomBaseViewHolder holder;
        switch (viewType) {
            case 1: {
                holder = new SearchChildViewHolder(parent, 3);
                break;
            }

            case 3: {
                holder = new SearchChildViewHolder(parent, 2);
                break;
            }

            case 5: {
                holder = new ExpAppShopViewHolder(parent);
                break;
            }

            case 7: {
                holder = new SearchChildViewHolder(parent, 1);
                break;
            }

            case 11: {
                holder = new ExpGameCenterViewHolder(parent);
                break;
            }

            // This branch handles codes 9 and 13 and any other unlisted code, creating
            // SearchChildViewHolder with variant 0.
            default: {
                holder = new SearchChildViewHolder(parent, 0);
                break;
            }

        }

        // Each new holder's item view gets a touch listener that animates presses, attached once
        // when the holder is created and not on each bind.
        holder.itemView.setOnTouchListener(new PressAnimationTouchListener(
            holder, 1
        ));

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecomBaseViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<MatchData> data = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(data, "getCurrentList(...)");
        MatchData item = ListUtils.getOrNull(position, data);
        // A position with no item is left unbound and is not reported for exposure.
        if (item != null) {
            Boolean bool = titleVisible;
            if (bool != null) {
                // titleVisible goes into the holder's isActive field and dividerVisible into
                // isExposed. A holder reused after the flags were set keeps the last values copied
                // in.
                holder.isActive = (bool);
            }
            Boolean bool0 = dividerVisible;
            if (bool0 != null) {
                holder.isExposed = (bool0);
            }
            holder.bindItem("BottomRecommendAdapter", item,
                position, this.differ.getCurrentList().size(), null);
            View view0 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view0, "itemView");
            // The exposure report is keyed by the position as a string and carries the item's
            // package name, the current style and the list size.
            DataLogger.reportExposure(item, view0, String.valueOf(position),
                RecommendCardHelper.getPackageNameOf(item), style, null,
                this.differ.getCurrentList().size());
        }

    }
}
