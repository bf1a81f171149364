// Stand-in for the ad SDK's ad view click controller (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.widget.base;

import com.hihonor.adsdk.base.api.BaseAd;

/** The click controller of an ad view; with no ad bound a click does nothing. */
public class BaseSnackBar {
    protected BaseAd ad;

    public void handleClick(int clickType) {
    }

    public void release() {
    }
}
