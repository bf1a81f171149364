// Stand-in for the ad SDK's loader interface IAdLoad (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.api;

import com.hihonor.adsdk.base.AdSlot;

public interface IAdLoad<T> {
    void setAdSlot(AdSlot adSlot);

    void setAdLoadListener(T listener);

    void loadAd();
}
