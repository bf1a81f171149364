/*
 * Each bind builds an AppCardData from the shared itemInfo, the row's CardVos and its position,
 * hands it to the SecRecAppCardViewHolder, and keeps the exposure record CardReporter returns in
 * boundRecords under that position; every holder gets the same map, helper and page tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardRsp;
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import java.util.HashMap;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

/**
 * The "appItem" template's list of secondary recommended apps (TopAppRecoVH, SecRecGameTabViewHolder):
 * one SecRecAppCardViewHolder row (sec_rec_app_card) per card, the "appIcon" template's
 * TopAppCardIconStyleAdapter in list form; each bound row records its exposure by position.
 */
public final class SecRecAppCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List cardList;
    public final ItemInfo itemInfo;
    public final RecyclerViewExposureHelper exposureHelper;
    public final String pageTag;
    /**
     * Keyed by adapter position, so rebinding a position replaces its earlier record rather than
     * adding one.
     */
    public final HashMap boundRecords = new HashMap();

    public SecRecAppCardAdapter(ItemInfo info, List list, RecyclerViewExposureHelper exposureHelper, String pageTag) {
        this.itemInfo = info;
        this.cardList = list;
        this.exposureHelper = exposureHelper;
        this.pageTag = pageTag;
    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SecRecAppCardViewHolder(
                SecRecAppCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot(),
                boundRecords, exposureHelper, pageTag);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int idx) {
        CardVos vos = (CardVos) ListUtils.getOrNull(idx, cardList);
        // A position with no card, or a holder of another type, is only logged; the row keeps
        // whatever it showed before.
        if (vos == null || !(holder instanceof SecRecAppCardViewHolder)) {
            LogUtils.INSTANCE.i("SecRecAppCardAdapter", "app is null");
            return;
        }
        AppRecommendCardRsp secCardData = itemInfo.getSecCardData();
        // itemInfo is shared by every row, so this flag is rewritten on each bind; with no
        // secondary card data it becomes false.
        itemInfo.setSupportAutoDownLoad(secCardData != null && secCardData.getSupportAutoDownLoad());
        AppCardData cardData = new AppCardData(itemInfo, vos, idx);
        ((SecRecAppCardViewHolder) holder).bindCard(cardData, idx);
        boundRecords.put(idx, CardReporter.bindAppCardExposure(cardData, holder.itemView, idx, pageTag));
        if (exposureHelper != null) {
            // Runs after the record is stored, so the helper's pass with reason "onBindViewHolder"
            // already has this row's record.
            exposureHelper.onScroll("onBindViewHolder");
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // cancel the coroutines bound to the recycled holder
        if (holder instanceof CoroutineScope) {
            // Cancels work started for the holder's previous card, so it cannot update the row
            // once it shows another card.
            NetworkUtils2.cancel(((CoroutineScope) holder).getCoroutineContext());
        }
    }
}
