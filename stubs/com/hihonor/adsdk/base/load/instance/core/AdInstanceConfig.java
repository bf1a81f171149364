// Stand-in for the ad SDK's AdInstanceConfig (com.hihonor.adsdk), which no registry serves: what one ad instance is
// set up with (the ad network's description). Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.load.instance.core;

public class AdInstanceConfig {
    public final Object adnInfo;

    public AdInstanceConfig(Object adnInfo) {
        this.adnInfo = adnInfo;
    }
}
