// Stand-in for the ad SDK's DislikeWidget (com.hihonor.adsdk), which no registry serves: the "not interested" pop-up
// of an ad. Ads are not rebuilt here: no ad shows, so the pop-up never opens and a focus change does nothing.
package com.hihonor.adsdk.base.widget.dislike;

public final class DislikeWidget {
    public static void handleWindowFocusChanged(DislikeWidget widget, boolean hasFocus) {
    }
}
