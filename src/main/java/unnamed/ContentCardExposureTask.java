/*
 * Runnable that records exposure for one top content card once it runs, binding the card exposure
 * and then tracking the holder's exposure layout. It captures the card view, its data, the holder,
 * position and source page at construction and reads nothing else when it runs.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import com.hihonor.search.feature.resultpage.domain.model.TopContentCard;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import kotlin.jvm.internal.Intrinsics;

public final class ContentCardExposureTask implements Runnable {
    public final BaseContentCardView viewModel;
    public final TopCardVos cardData;
    public final BindingViewHolder2 owner;
    public final TopContentCard contentCard;
    public final int position;
    public final String sourcePage;

    public ContentCardExposureTask(BaseContentCardView baseContentCardView, TopCardVos topCardVos, BindingViewHolder2 holder, TopContentCard topContentCard, int i, String str) {
        this.viewModel = baseContentCardView;
        this.cardData = topCardVos;
        this.owner = holder;
        this.contentCard = topContentCard;
        this.position = i;
        this.sourcePage = str;
    }

    @Override
    public final void run() {
        BaseContentCardView baseContentCardView = this.viewModel;
        TopCardVos topCardVos = this.cardData;
        BindingViewHolder2 holder = this.owner;
        TopContentCard topContentCard = this.contentCard;
        int i = this.position;
        String str = this.sourcePage;
        // The card data, holder and content card must be non-null, or these checks throw
        // NullPointerException naming the missing value; the card view itself is not checked.
        Intrinsics.checkNotNullParameter(topCardVos, "$it");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(topContentCard, "$data");
        // Card exposure is bound with a fixed 0 before the layout is tracked.
        TopCardTracker.bindTopCardExposure(baseContentCardView, topCardVos, 0);
        // Assumes the holder's binding is a GeneralTopContentCardBinding; any other binding fails
        // this cast with ClassCastException.
        ExposureConstraintLayout exposureConstraintLayout = ((GeneralTopContentCardBinding) holder.binding).contentCardExposure;
        Intrinsics.checkNotNullExpressionValue(exposureConstraintLayout, "contentCardExposure");
        ExposureTracker2.track(exposureConstraintLayout, topContentCard, i, str, null);
    }
}
