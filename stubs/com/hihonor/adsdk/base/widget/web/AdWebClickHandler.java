// Stand-in for the ad SDK's AdWebClickHandler (com.hihonor.adsdk), which no registry serves: the clicks of the title
// bar of an ad's web page (back, close, refresh, menu). Ads are not rebuilt here: no ad web page opens, so a click
// does nothing.
package com.hihonor.adsdk.base.widget.web;

import android.view.View;

public final class AdWebClickHandler {
    private AdWebClickHandler() {
    }

    public static void onBackClick(View titleBar, View clicked) {
    }

    public static void onCloseClick(View titleBar, View clicked) {
    }

    public static void onRefreshClick(View titleBar, View clicked) {
    }

    public static void onMenuClick(View titleBar, View clicked) {
    }
}
