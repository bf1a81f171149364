package unnamed;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hihonor.search.feature.mainpage.data.local.model.AppItemData;
import com.hihonor.search.feature.mainpage.data.local.model.MatchData;
import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for app results with the download button (RecommendChildAdapter's view type 2)
 * that adds the button before the shared binding, as AppServiceViewHolder does for app services:
 * the button's taps open the app (BindButtonAction's app kind).
 */
public final class AppItemMatchView extends SearchChildViewHolder {

    public AppItemMatchView(ViewGroup viewGroup, int i) {
        super(viewGroup, i);
    }

    @Override
    public final void bindItem(String str, MatchData matchData, int i, int i2, Integer num) {
        AppItemData appItemData = matchData instanceof AppItemData ? (AppItemData) matchData : null;
        if (appItemData == null) {
            return;
        }
        RelativeLayout btnContainer = ((RecommendAppTopBinding) this.binding).btnContainer;
        Intrinsics.checkNotNullExpressionValue(btnContainer, "btnContainer");
        RecomBaseViewHolder.setupDownloadButton(inflateDownloadButton(btnContainer), new BindButtonAction(this, appItemData, i, i2, num, str, 2));
        super.bindItem(str, matchData, i, i2, num);
    }
}
