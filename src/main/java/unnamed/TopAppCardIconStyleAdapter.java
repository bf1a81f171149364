/*
 * Adapts cardList into a RecyclerView of app cards that all share one ItemInfo. onBindViewHolder
 * wraps each entry, the ItemInfo and its position in an AppCardData and hands it to one of two
 * holder types. It then stores the card's exposure data in boundRecords under that position and
 * asks the exposure helper to re-check. boundRecords, exposureHelper and pageTag are passed to
 * every holder created, so the holders and the adapter work on the same map. Recycled holders that
 * are coroutine scopes have their coroutines cancelled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardRsp;
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class TopAppCardIconStyleAdapter extends RecyclerView.Adapter {
    /**
     * The list is public and replaceable; RecyclerView sees a new list or size only after the
     * adapter is notified.
     */
    public List cardList;
    public final ItemInfo itemInfo;
    public final RecyclerViewExposureHelper exposureHelper;
    public final String pageTag;
    /**
     * Exposure data keyed by boxed adapter position; a rebind at the same position replaces the
     * earlier entry.
     */
    public final HashMap boundRecords;

    public TopAppCardIconStyleAdapter(ItemInfo info, List list, RecyclerViewExposureHelper exposureHelper, String strValue) {

        this.itemInfo = info;
        this.cardList = list;
        this.exposureHelper = exposureHelper;
        this.pageTag = strValue;
        this.boundRecords = new HashMap();

    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {

        return this.cardList.size();

    }

    // ordered apps use view type 2, all others view type 1
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int idx) {
        // A null entry counts as not ordered and gets type 1.
        CardVos vos = (CardVos) ListUtils.getOrNull(idx, this.cardList);
        boolean ordered = vos != null && vos.isOrder();
        return ordered ? 2 : 1;

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int idx) {
        // The row tag is set before the null check, so it is applied even to positions that end up
        // not bound.
        NBSActionInstrumentation.setRowTagForList(holder, idx);
        Intrinsics.checkNotNullParameter(holder, "holder");
        CardVos vos = (CardVos) ListUtils.getOrNull(idx, this.cardList);
        // A null card is logged, and nothing is bound or recorded for that position.
        if (vos == null) {
            LogUtils.INSTANCE.i("TopAppCardIconStyleAdapter", "app is null");
            return;
        }

        ItemInfo info = itemInfo;
        AppRecommendCardRsp secCardData = info.getSecCardData();
        // Written onto the shared ItemInfo on every bind, so every card built from it carries the
        // same flag; missing secondary card data gives false.
        boolean auto = secCardData != null && secCardData.getSupportAutoDownLoad();
        info.setSupportAutoDownLoad(auto);
        AppCardData cardData = new AppCardData(info, vos, idx);

        // The holder is chosen by class, not position: with the types onCreateViewHolder makes,
        // type 1 gets SecRecAppCardIconStyleViewHolder and type 2 CardViewHolder2.
        if (holder instanceof SecRecAppCardIconStyleViewHolder) {
            SecRecAppCardIconStyleViewHolder vh = (SecRecAppCardIconStyleViewHolder) holder;
            vh.bindCard(cardData, idx);
        } else {
            // Any other holder class returns before exposure data is recorded.
            if (!(holder instanceof CardViewHolder2)) {
                return;
            }
            CardViewHolder2 vh = (CardViewHolder2) holder;
            vh.bindCard(cardData, idx);
        }

        View exposureView = holder.itemView;
        String tag = this.pageTag;
        HashMap records = this.boundRecords;
        Integer boxedIdx = idx;
        // Example: binding position 3 stores its ExposureDatas under key 3, replacing whatever an
        // earlier bind of position 3 left there.
        ExposureDatas bindAppCardExposure = CardReporter.bindAppCardExposure(cardData, exposureView, idx, tag);
        records.put(boxedIdx, bindAppCardExposure);
        RecyclerViewExposureHelper helper = this.exposureHelper;
        // The helper may be null; when present, it re-scans with onBindViewHolder as the reason
        // string.
        if (helper != null) {
            helper.onScroll("onBindViewHolder");
        }

    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LogUtils logs = LogUtils.INSTANCE;
            int sz = this.cardList.size();
            String concat = CommonUtils.concatInt(
                    "onCreateViewHolder data size ",
                    sz
            );
            logs.i("TopAppCardIconStyleAdapter", concat);

            // Passed as attachToParent; false leaves attaching to RecyclerView, which adds item
            // views itself.
            boolean autoGroup = false;
            HashMap records = this.boundRecords;
            String tag = this.pageTag;
            RecyclerViewExposureHelper helper = this.exposureHelper;

            RecyclerView.ViewHolder holder2 = null;
            // Only type 1 gets SecRecAppCardIconStyleViewHolder; every other value, including the
            // 2 used for ordered cards, gets CardViewHolder2, both on the same layout.
            if (viewType == 1) {
                holder2 = new SecRecAppCardIconStyleViewHolder(
                        TopCardAppIconBinding.inflate(
                                LayoutInflater.from(parent.getContext()),
                                parent,
                                autoGroup
                        ).root,
                        records,
                        helper,
                        tag
                );
            } else {

                holder2 = new CardViewHolder2(
                        TopCardAppIconBinding.inflate(
                                LayoutInflater.from(parent.getContext()),
                                parent,
                                autoGroup
                        ).root,
                        records,
                        helper,
                        tag
                );
            }
            return holder2;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // super runs first; holders that are not a CoroutineScope are left as they are.
        super.onViewRecycled(holder);

        // cancel the coroutines bound to the recycled holder
        if((holder instanceof CoroutineScope)){
            NetworkUtils2.cancel(((CoroutineScope)holder).getCoroutineContext());
        }


    }
}
