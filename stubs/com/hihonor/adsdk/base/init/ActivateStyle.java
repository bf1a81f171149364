// Stand-in for the ad SDK's app-activation prompt styles (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.init;

public enum ActivateStyle {
    CONFIRM_DIALOG,
    BOTTOM_BANNER,
    DISMISS_DIALOG
}
