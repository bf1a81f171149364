/*
 * View holder for the recommended-service top card. bindFloorExposureData stores a SoftReference
 * to this holder in the shared helper and sets the title. It configures a CardLayoutHelper with
 * the item layout, a folded count of 1 and an expanded count of 3. It then adds and binds the item
 * views, sets the dividers, and finally calls the superclass. onRecycled clears that reference,
 * and getChildBinding binds one child of the app list.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendedServiceCardViewHolder extends TopCardViewHolder implements Recyclable, Bindable {
    public static final int DEFAULT_INDEX;
    public final CardLayoutHelper cardHelper;
    public final RecommendedServiceHelper cardState;

    static {
        DEFAULT_INDEX = 0;
    }

    public RecommendedServiceCardViewHolder(ViewGroup viewGroup, RecommendedServiceHelper recommendedServiceHelper) {
        super(TopCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        this.cardHelper = new CardLayoutHelper();
        this.cardState = recommendedServiceHelper;
    }

    @Override // unnamed.TopCardViewHolder
    public final void bindFloorExposureData(List<TopCardVos> list) {
        RecommendedServiceHelper recommendedServiceHelper = this.cardState;
        recommendedServiceHelper.getClass();
        // A SoftReference lets the helper reach this holder without holding it strongly;
        // onRecycled clears it.
        recommendedServiceHelper.cache = new SoftReference<>(this);
        String string = getContext().getResources().getString(R.string.smart_service);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        TopCardBinding topCardBinding = (TopCardBinding) this.binding;
        RelativeLayout relativeLayout = topCardBinding.rlExpand;
        Intrinsics.checkNotNullParameter(relativeLayout, "rlExpand");
        HwImageView hwImageView = topCardBinding.ivCardMore;
        Intrinsics.checkNotNullParameter(hwImageView, "ivCardMore");
        TextView textView = topCardBinding.tvCardTitle;
        Intrinsics.checkNotNullParameter(textView, "tvCardTitle");
        LinearLayout linearLayout = topCardBinding.llCardApp;
        Intrinsics.checkNotNullParameter(linearLayout, "llCardApp");
        // The list must be non-empty, since first throws on an empty list; the fold state comes
        // from the first item only.
        boolean zIsFold = CollectionsKt.first(list).isFold();
        CardLayoutHelper cardLayoutHelper = this.cardHelper;
        cardLayoutHelper.owner = this;
        cardLayoutHelper.container = linearLayout;
        cardLayoutHelper.items = list;
        cardLayoutHelper.itemLayoutId = R.layout.top_card_recommended_service_item;
        cardLayoutHelper.foldedCount = 1;
        cardLayoutHelper.expandedCount = 3;
        // The expand arrow is set up only when there is more than one item, and hidden otherwise.
        if (list.size() > 1) {
            cardLayoutHelper.setupExpandView(hwImageView, relativeLayout, linearLayout, zIsFold, false);
        } else {
            hwImageView.setVisibility(View.GONE);
        }
        textView.setText(string);
        cardLayoutHelper.getContainer().removeAllViews();
        int count;
        int limit;
        // Folded shows min(1, size) items and expanded shows min(size, 3); e.g. 5 items give 1
        // folded and 3 expanded, and 2 items expanded give 2.
        if (cardLayoutHelper.folded) {
            count = cardLayoutHelper.foldedCount;
            limit = cardLayoutHelper.getItems().size();
        } else {
            count = cardLayoutHelper.getItems().size();
            limit = cardLayoutHelper.expandedCount;
        }
        cardLayoutHelper.addItemViews(Math.min(count, limit));
        cardLayoutHelper.bindItemViews();
        if (cardLayoutHelper.folded) {
            // only the first item is shown while folded, so its divider is hidden
            cardLayoutHelper.getContainer().getChildAt(0).findViewById(R.id.line_view).setVisibility(View.INVISIBLE);
        } else {
            // Every child but the last shows its divider; with 3 children lastIndex is 2, so
            // indices 0 and 1 are set and the last is left as it is.
            int lastIndex = cardLayoutHelper.getContainer().getChildCount() - 1;
            for (int index = 0; index < lastIndex; index++) {
                cardLayoutHelper.getContainer().getChildAt(index).findViewById(R.id.line_view).setVisibility(View.VISIBLE);
            }
        }
        // The superclass runs after the item views exist.
        super.bindFloorExposureData(list);
    }

    /**
     * i5 indexes llCardApp's children; an index with no child leaves bind a null view.
     */
    public final ChildBinding getChildBinding(int i5) {
        ChildBinding childBindingBind = ChildBinding.bind(((TopCardBinding) this.binding).llCardApp.getChildAt(i5));
        Intrinsics.checkNotNullExpressionValue(childBindingBind, "bind(...)");
        return childBindingBind;
    }

    @Override // unnamed.Recyclable
    public final void onRecycled() {
        RecommendedServiceHelper recommendedServiceHelper = this.cardState;
        // The reference is cleared and then dropped, so the helper keeps no link to a recycled
        // holder.
        Reference reference = recommendedServiceHelper.cache;
        if (reference != null) {
            reference.clear();
        }
        recommendedServiceHelper.cache = null;
    }
}
