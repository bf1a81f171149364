/*
 * Reports banner clicks raised through the accessibility path, reading the page config and column
 * index from the view holder each time an event arrives.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAccessibilityDelegate extends View.AccessibilityDelegate {
    public final BannerInfo bannerInfo;
    public final BannerJsCardViewHolder viewHolder;

    public BannerAccessibilityDelegate(BannerJsCardViewHolder viewHolder, BannerInfo bannerInfo) {
        this.viewHolder = viewHolder;
        this.bannerInfo = bannerInfo;
    }

    @Override // android.view.View.AccessibilityDelegate
    public void sendAccessibilityEvent(View host, int eventType) {
        Intrinsics.checkNotNullParameter(host, "host");
        // The base delegate gets every event first; only event type 1 goes on to tracking.
        super.sendAccessibilityEvent(host, eventType);
        if (eventType == 1) {
            // When ClickThrottle.isFastClick(300, host) reports true, the click is only logged and
            // no tracking call is made.
            if (ClickThrottle.isFastClick(300, host)) {
                LogUtils.INSTANCE.w("ABannerConVH_JSCARD", "itemClick isFastClick");
                return;
            }
            ResultCardBase resultCardBase = this.viewHolder;
            ComponentDataSource pageConfig = resultCardBase.getPageConfig();
            int columnIndex = resultCardBase.getColumnIndex();
            // The 7 and "0" arguments are the same for every banner click sent from here.
            BannerTracker.trackBannerClick(7, this.bannerInfo, columnIndex, "0", pageConfig);
        }
    }
}
