// Stand-in for the ad SDK's "ads loaded" report event (com.hihonor.adsdk), which no registry serves: the SDK's
// analytics are not rebuilt, so send sends nothing and only logs what would have been reported.
package com.hihonor.adsdk.base.report.event.track.events;

import android.util.Log;

import com.hihonor.adsdk.base.data.ReportInfo;

import java.util.List;
import java.util.Map;

public final class AdLoadedEvent {
    private final List<String> adIds;
    private final String requestId;
    private final Map<String, String> params;

    public AdLoadedEvent(ReportInfo reportInfo, List<String> adIds, String requestId, Map<String, String> params) {
        this.adIds = adIds;
        this.requestId = requestId;
        this.params = params;
    }

    public void send() {
        Log.i("AdSdkReport", "ads loaded request=" + requestId + " ads=" + adIds + " params=" + params + " (not sent)");
    }
}
