/*
 * Ad listener for a suggestion entry that logs clicks and impressions and reports each one to the
 * ad tracker, passing the suggestion's ad wrapper.
 */
package unnamed;

import com.hihonor.adsdk.base.callback.AdListener;
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData;
import com.hihonor.search.utils.LogUtils;

public final class SuggestAdListener extends AdListener {
    public final SuggestData suggestData;

    public SuggestAdListener(SuggestData suggestData) {
        this.suggestData = suggestData;
    }

    @Override
    public final void onAdClicked() {
        // The base listener's handling runs before the logging and reporting.
        super.onAdClicked();
        LogUtils.INSTANCE.i("SugAdListener", "onAdClicked");
        // Click and impression reports differ only in the second code: "1" here and "2" for
        // impressions.
        AdTrackerHelper2.reportAdEventDefault(AdTrackerHolder.INSTANCE, "3", "1", this.suggestData.getAdWrapper());
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        LogUtils.INSTANCE.i("SugAdListener", "onAdImpression");
        AdTrackerHelper2.reportAdEventDefault(AdTrackerHolder.INSTANCE, "3", "2", this.suggestData.getAdWrapper());
    }
}
