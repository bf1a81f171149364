/*
 * Search-result view holder for app-service items that adds a download button to the item's button
 * container before the shared binding runs.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData;
import com.hihonor.search.feature.mainpage.data.local.model.MatchData;
import kotlin.jvm.internal.Intrinsics;

public final class AppServiceViewHolder extends SearchChildViewHolder {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    public AppServiceViewHolder(ViewGroup viewGroup, int i) {
        super(viewGroup, i);
    }

    @Override
    public final void bindItem(String str, MatchData matchData, int i, int i2, Integer num) {
        // Any other MatchData type, or null, turns the whole bind into a no-op, including the
        // base-class binding.
        AppServiceItemData appServiceItemData = matchData instanceof AppServiceItemData ? (AppServiceItemData) matchData : null;
        if (appServiceItemData == null) {
            return;
        }
        // The button action captures the item, this holder, both positions, the optional number
        // and the string argument for later button handling.
        RelativeLayout btnContainer = ((RecommendAppTopBinding) this.binding).btnContainer;
        Intrinsics.checkNotNullExpressionValue(btnContainer, "btnContainer");
        // The download button is set up before super.bindItem runs.
        RecomBaseViewHolder.setupDownloadButton(inflateDownloadButton(btnContainer), new BindButtonAction(appServiceItemData, this, i, i2, num, str, 1));
        super.bindItem(str, matchData, i, i2, num);
    }
}
