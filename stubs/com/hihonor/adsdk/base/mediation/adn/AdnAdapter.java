// Stand-in for the ad SDK's AdnAdapter (com.hihonor.adsdk), which no registry serves: picks the ad network adapter for
// a native ad. Ads are not rebuilt here: no ad network adapter exists, so there is none to pick (null).
package com.hihonor.adsdk.base.mediation.adn;

import com.hihonor.adsdk.base.mediation.interfaces.BaseAdapter;

public final class AdnAdapter {
    private AdnAdapter() {
    }

    public static <T> BaseAdapter<T> getNativeAd(Object adnInfo, Object loadParams) {
        return null;
    }
}
