// Stand-in for the ad SDK's report context (com.hihonor.adsdk), which no registry serves (its analytics are not
// rebuilt): the ad and the request an ad report is about.
package com.hihonor.adsdk.base.analytics.report.event.context;

import com.hihonor.adsdk.base.bean.AdInfo;

public final class ReportContext {
    public final AdInfo adInfo;
    public final String requestId;

    public ReportContext(AdInfo adInfo, String requestId) {
        this.adInfo = adInfo;
        this.requestId = requestId;
    }
}
