// Stand-in for the ad SDK's WebVideoActivity (com.hihonor.adsdk), which no registry serves: the page that plays an ad's
// web video. Ads are not rebuilt here: nothing starts this page, and its two buttons do nothing.
package com.hihonor.adsdk.base.widget.web;

import android.app.Activity;
import android.view.View;

public class WebVideoActivity extends Activity {
    public static void handlePrimaryClick(WebVideoActivity activity, View view) {
    }

    public static void handleSecondaryClick(WebVideoActivity activity, View view) {
    }
}
