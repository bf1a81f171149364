// Stand-in for the ad SDK's install-notice activity (com.hihonor.adsdk), which no registry serves: the popup's dismiss closes it. Ads are not rebuilt here.
package com.hihonor.adsdk.base.dialog;

import android.app.Activity;

public class InstallNotifyActivity extends Activity {
    /** The notice popup was dismissed: the activity that showed it closes. */
    public static void a(InstallNotifyActivity activity) {
        activity.finish();
    }
}
