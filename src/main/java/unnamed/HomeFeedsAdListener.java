/*
 * Ad callback that logs and reports clicks and impressions for one feed ad, carrying the ad
 * wrapper and its tab and card ids into each report.
 */
package unnamed;

import com.hihonor.adsdk.base.callback.AdListener;
import com.hihonor.search.utils.LogUtils;

public final class HomeFeedsAdListener extends AdListener {

    public final PictureTextExpressAdWrapper adItem;

    public final String tabId;

    public final String tabName;

    public final String cardId;

    public HomeFeedsAdListener(PictureTextExpressAdWrapper adItem, String tabId, String tabName, String cardId) {
        this.adItem = adItem;
        this.tabId = tabId;
        this.tabName = tabName;
        this.cardId = cardId;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        LogUtils.INSTANCE.i("HomeFeedsAdListener", "onAdClicked");
        // Reports a click with "1" as the second argument; onAdImpression passes "2" there, and
        // both pass "2" as the first argument.
        AdTrackerHelper2.reportAdEvent("2", "1", adItem, tabId, tabName, cardId);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        LogUtils.INSTANCE.i("HomeFeedsAdListener", "onAdImpression");
        AdTrackerHelper2.reportAdEvent("2", "2", adItem, tabId, tabName, cardId);
    }

}
