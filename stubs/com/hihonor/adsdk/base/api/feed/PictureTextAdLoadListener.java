// Stand-in for the ad SDK's picture-text ad load listener (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.api.feed;

import com.hihonor.adsdk.base.callback.BaseListener;
import java.util.List;

public interface PictureTextAdLoadListener extends BaseListener {
    void onAdLoaded(List<PictureTextExpressAd> ads);
}
