// Stand-in for the ad SDK's report parameter builder (com.hihonor.adsdk), which no registry serves: the SDK's
// analytics are not rebuilt; build gives the request id and ad unit id of a report as a plain map.
package com.hihonor.adsdk.base.report.event.builder;

import com.hihonor.adsdk.base.data.ReportInfo;

import java.util.HashMap;
import java.util.Map;

public final class ReportParamsBuilder {
    private ReportParamsBuilder() {
    }

    public static Map<String, String> build(ReportInfo reportInfo, String adUnitId) {
        Map<String, String> params = new HashMap<>();
        params.put("requestId", reportInfo != null ? reportInfo.getRequestId() : null);
        params.put("adUnitId", adUnitId);
        return params;
    }
}
