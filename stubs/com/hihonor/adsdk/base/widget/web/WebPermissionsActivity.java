// Stand-in for the ad SDK's WebPermissionsActivity (com.hihonor.adsdk), which no registry serves: the page that lists
// the permissions of an ad's app. Ads are not rebuilt here: nothing starts this page, and its three buttons (the
// accessors b, c and d) do nothing.
package com.hihonor.adsdk.base.widget.web;

import android.app.Activity;
import android.view.View;

public class WebPermissionsActivity extends Activity {
    public static void b(WebPermissionsActivity activity, View view) {
    }

    public static void c(WebPermissionsActivity activity, View view) {
    }

    public static void d(WebPermissionsActivity activity, View view) {
    }
}
