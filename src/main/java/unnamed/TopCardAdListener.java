/*
 * Ad listener for a top content card that, after the superclass handler, logs the event and
 * reports it with the card's wrapper to the shared tracker: "11" and "1" on click, "11" and "2" on
 * impression.
 */
package unnamed;

import com.hihonor.adsdk.base.callback.AdListener;
import com.hihonor.search.utils.LogUtils;

public final class TopCardAdListener extends AdListener {
    public final BrandAdWrapper cardInfo;

    public TopCardAdListener(BrandAdWrapper wrapper) {
        this.cardInfo = wrapper;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        LogUtils.INSTANCE.i("TopContentCardAdListener", "onAdClicked");
        AdTrackerHelper2.reportAdEventNoExtras(AdTrackerHolder.INSTANCE.getTracker(), "11", "1", this.cardInfo);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        LogUtils.INSTANCE.i("TopContentCardAdListener", "onAdImpression");
        AdTrackerHelper2.reportAdEventNoExtras(AdTrackerHolder.INSTANCE.getTracker(), "11", "2", this.cardInfo);
    }
}
