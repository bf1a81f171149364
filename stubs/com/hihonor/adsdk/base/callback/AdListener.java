// Stand-in for the ad SDK's ad interaction listener (clicks and impressions) (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.callback;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
