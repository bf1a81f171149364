package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;

/**
 * The accessibility delegate of a banner JS card's view (BannerJsCardViewHolder.bindJsCard): the
 * card is read out under the banner's name.
 */
public final class BannerCardAccessibilityDelegate extends View.AccessibilityDelegate {
    public final BannerJsCardViewHolder holder;
    public final BannerInfo bannerInfo;

    public BannerCardAccessibilityDelegate(BannerJsCardViewHolder holder, BannerInfo bannerInfo) {
        this.holder = holder;
        this.bannerInfo = bannerInfo;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setContentDescription(this.bannerInfo.getBannerName());
    }
}
