// Stand-in for the ad SDK's picture-text ad requester singleton (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.picturetextad;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.BaseAdLoader;
import com.hihonor.adsdk.base.api.feed.PictureTextAdLoadListener;

final class PictureTextAdRequester {
    private static final PictureTextAdRequester INSTANCE = new PictureTextAdRequester();

    static PictureTextAdRequester getInstance() {
        return INSTANCE;
    }

    /** The ad server is not reached: every request ends in the listener's "no ad" failure. */
    void loadAd(AdSlot adSlot, PictureTextAdLoadListener listener) {
        if (listener != null) {
            listener.onFailed(BaseAdLoader.CODE_NO_AD, "no ad: the ad service is not available");
        }
    }
}
