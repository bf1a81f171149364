// Stand-in for the ad SDK's template ad interface BaseExpressAd (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.api;

import com.hihonor.adsdk.base.api.feed.AdDislike;
import com.hihonor.adsdk.base.callback.AdListener;

public interface BaseExpressAd extends BaseAd {
    void setAdListener(AdListener listener);

    AdListener getAdListener();

    AdDislike getAdDislike();

    AdVideo getAdVideo();

    void release();

    /** Tells the SDK the loaded ad was not shown, with the reason code and message. */
    void unUseAd(int code, String message);
}
