// Stand-in for the ad SDK's ad-response report event (com.hihonor.adsdk; the brand and clone ad loaders report the
// returned ad ids with it), which no registry serves: the SDK's analytics are not rebuilt, so execute sends nothing
// and only logs what would have been reported.
package com.hihonor.adsdk.base.analytics.report.event.track;

import android.util.Log;

import com.hihonor.adsdk.base.analytics.report.event.context.ReportContext;

import java.util.List;

public final class BaseSnackBar {
    private final List<Boolean> autoButtons;
    private final List<String> adIds;
    private final String slotId;
    private final ReportContext context;

    public BaseSnackBar(Object adInfo, List<Boolean> autoButtons, List<String> adIds, String slotId, ReportContext context) {
        this.autoButtons = autoButtons;
        this.adIds = adIds;
        this.slotId = slotId;
        this.context = context;
    }

    public void execute() {
        Log.i("AdSdkReport", "ad response slot=" + slotId + " ads=" + adIds + " auto=" + autoButtons
                + " request=" + (context != null ? context.requestId : null) + " (not sent)");
    }
}
