// Stand-in for the ad SDK's DateFlowTipActivity (com.hihonor.adsdk), which no registry serves: the page that asks
// before an ad uses mobile data, whose dialog buttons report through the ad's ReportContext. Ads are not rebuilt
// here: nothing starts this page, so its buttons do nothing.
package com.hihonor.adsdk.base.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import com.hihonor.adsdk.base.analytics.report.event.context.ReportContext;

public class DateFlowTipActivity extends Activity {
    public static void onPositiveClick(DateFlowTipActivity activity, ReportContext reportContext,
            DialogInterface dialog, int which) {
    }

    public static void onNegativeClick(DateFlowTipActivity activity, ReportContext reportContext,
            DialogInterface dialog, int which) {
    }
}
