/*
 * Forwards an app-tag ad's click and impression callbacks to the shared ad tracker, tagging each
 * report with the wrapped ad data. Each callback runs the AdListener base behavior first, then
 * logs, then reports.
 */
package unnamed;

import com.hihonor.adsdk.base.callback.AdListener;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AppTagAdListener extends AdListener {
    /**
     * The ad data sent with every report; the constructor throws on null, so it is never null
     * here.
     */
    public final PictureTextExpressAdWrapper adData;

    public AppTagAdListener(PictureTextExpressAdWrapper pictureTextExpressAdWrapper) {
        Intrinsics.checkNotNullParameter(pictureTextExpressAdWrapper, "adData");
        this.adData = pictureTextExpressAdWrapper;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        LogUtils.INSTANCE.i("AppTagAdListener", "onAdClicked");
        // Clicks report the codes "12" and "1", while impressions use "12" and "2", so only the
        // second code tells the two events apart.
        AdTrackerHelper2.reportAdEventNoExtras(AdTrackerHolder.INSTANCE.getTracker(), "12", "1", this.adData);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        LogUtils.INSTANCE.i("AppTagAdListener", "onAdImpression");
        AdTrackerHelper2.reportAdEventNoExtras(AdTrackerHolder.INSTANCE.getTracker(), "12", "2", this.adData);
    }
}
