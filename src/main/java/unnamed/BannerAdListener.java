package unnamed;

import com.hihonor.adsdk.base.callback.AdListener;
import com.hihonor.search.utils.LogUtils;

/**
 * Reports a banner ad's clicks and impressions (module "17"); the second event code separates click
 * "1" from impression "2". Used by its caller (BannerAdFetcher) and the sibling ad listeners.
 */
public final class BannerAdListener extends AdListener {
    public final PictureTextExpressAdWrapper adWrapper;

    public BannerAdListener(PictureTextExpressAdWrapper adWrapper) {
        this.adWrapper = adWrapper;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        LogUtils.INSTANCE.i("AAdBannerCrl", "onAdClicked");
        AdTrackerHelper2.reportAdEvent("17", "1", this.adWrapper, null, null, null);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        LogUtils.INSTANCE.i("AAdBannerCrl", "onAdImpression");
        AdTrackerHelper2.reportAdEvent("17", "2", this.adWrapper, null, null, null);
    }
}
