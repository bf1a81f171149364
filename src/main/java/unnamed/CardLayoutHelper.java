package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hihonor.search.feature.mainpage.data.remote.model.Button;
import com.hihonor.search.feature.mainpage.data.remote.model.RecomServiceCard;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import com.hihonor.search.utils.LogUtils;

import java.util.List;

/**
 * Lays out a folding top card's rows (RecommendedServiceCardViewHolder sets it up on every bind), written
 * from that caller: folded it shows foldedCount rows, expanded up to expandedCount; the more icon on the
 * expand area flips the fold (kept on the items, as TopCardAdapter keeps it) and binds the card again. A row
 * tap opens its service and reports it as ClickAction's row branch does (RecommendedServiceHelper).
 */
public final class CardLayoutHelper {
    public Bindable owner;
    public LinearLayout container;
    public List<TopCardVos> items;
    public int itemLayoutId;
    public int foldedCount;
    public int expandedCount;
    public boolean folded = true;

    public final LinearLayout getContainer() {
        return container;
    }

    public final List<TopCardVos> getItems() {
        return items;
    }

    public final void setupExpandView(ImageView moreIcon, RelativeLayout expandArea, LinearLayout container, boolean isFold, boolean animate) {
        this.folded = isFold;
        moreIcon.setVisibility(View.VISIBLE);
        moreIcon.setRotation(isFold ? 0f : 180f);
        expandArea.setOnClickListener(v -> {
            boolean fold = !this.folded;
            for (TopCardVos item : items) {
                item.setFold(fold);
            }
            owner.bindFloorExposureData(items);
        });
    }

    public final void addItemViews(int count) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (int i = 0; i < count; i++) {
            container.addView(inflater.inflate(itemLayoutId, container, false));
        }
    }

    public final void bindItemViews() {
        for (int i = 0; i < container.getChildCount() && i < items.size(); i++) {
            TopCardVos item = items.get(i);
            owner.getChildBinding(i).getRoot().setOnClickListener(v -> {
                // As ClickAction's row branch (kind 1): taps within 300 ms are ignored; the row opens
                // its service and reports click type "0".
                if (ClickThrottle.isFastClick(300, v)) {
                    LogUtils.INSTANCE.w("TopCardAdapter", "RecommendedService Item isFastClick");
                    return;
                }
                RecomServiceCard card = item.getRecomServiceCard();
                Button button = card != null ? card.getButton() : null;
                RecommendedServiceHelper.openRecommendedService(item, button != null ? button.getLinkList() : null, v.getContext(), card);
                RecommendedServiceHelper.trackRecommendedServiceBtn(item, "0");
            });
        }
    }
}
