/*
 * Ad callback for one recommended ad item that logs clicks and impressions and reports each
 * through AdTrackerHelper2 with the item's ad wrapper.
 */
package unnamed;

import com.hihonor.adsdk.base.callback.AdListener;
import com.hihonor.search.feature.mainpage.data.local.model.RecommendADItemData;
import com.hihonor.search.utils.LogUtils;

public final class RecommendAdListener extends AdListener {
    public final RecommendADItemData item;

    public RecommendAdListener(RecommendADItemData recommendADItemData) {
        this.item = recommendADItemData;
    }

    @Override // com.hihonor.adsdk.base.callback.AdListener
    public final void onAdClicked() {
        // The superclass handler runs first, then the log and the report.
        super.onAdClicked();
        LogUtils.INSTANCE.i("RecommendAdListener", "onAdClicked");
        // Click and impression share the first code "4" and differ only in the second: "1" here
        // and "2" for an impression.
        AdTrackerHelper2.reportAdEvent("4", "1", this.item.getAdWrapper(), null, null, null);
    }

    @Override // com.hihonor.adsdk.base.callback.AdListener
    public final void onAdImpression() {
        super.onAdImpression();
        LogUtils.INSTANCE.i("RecommendAdListener", "onAdImpression");
        AdTrackerHelper2.reportAdEvent("4", "2", this.item.getAdWrapper(), null, null, null);
    }
}
