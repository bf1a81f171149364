package unnamed;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hihonor.search.feature.mainpage.data.local.model.ActivityItemData;
import com.hihonor.search.feature.mainpage.data.local.model.MatchData;
import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for activity results (RecommendChildAdapter's activity rows) that adds a download
 * button before the shared binding, as AppServiceViewHolder does for app services: the button's
 * taps open the activity link (BindButtonAction kind 0).
 */
public final class ActivityViewHolder extends SearchChildViewHolder {

    public ActivityViewHolder(ViewGroup viewGroup, int i) {
        super(viewGroup, i);
    }

    @Override
    public final void bindItem(String str, MatchData matchData, int i, int i2, Integer num) {
        ActivityItemData activityItemData = matchData instanceof ActivityItemData ? (ActivityItemData) matchData : null;
        if (activityItemData == null) {
            return;
        }
        RelativeLayout btnContainer = ((RecommendAppTopBinding) this.binding).btnContainer;
        Intrinsics.checkNotNullExpressionValue(btnContainer, "btnContainer");
        RecomBaseViewHolder.setupDownloadButton(inflateDownloadButton(btnContainer), new BindButtonAction(this, activityItemData, i, i2, num, str, 0));
        super.bindItem(str, matchData, i, i2, num);
    }
}
