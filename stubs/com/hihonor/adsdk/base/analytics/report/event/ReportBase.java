// Stand-in for the ad SDK's analytics report base ReportBase (com.hihonor.adsdk), which no registry serves: one ad
// event report, its parameters kept in a map. The ad SDK's analytics are not rebuilt: nothing is sent anywhere.
package com.hihonor.adsdk.base.analytics.report.event;

import com.hihonor.adsdk.base.analytics.report.event.context.ReportContext;
import java.util.HashMap;
import java.util.Map;

public abstract class ReportBase {
    protected final Map<String, String> params = new HashMap<>();
    protected final String sessionId;
    protected final ReportContext reportContext;

    public ReportBase(String sessionId, ReportContext reportContext) {
        this.sessionId = sessionId;
        this.reportContext = reportContext;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public abstract String eventCode();

    public abstract int getPriority();

    public abstract int getCategory();
}
