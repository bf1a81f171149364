// Stand-in for the ad SDK's report context (com.hihonor.adsdk), which no registry serves (its analytics are not
// rebuilt): the ad and the request an ad report is about.
package com.hihonor.adsdk.base.analytics.report.event.context;


public final class ReportContext {
    public final Object adInfo;
    public final String requestId;

    public ReportContext(Object adInfo, String requestId) {
        this.adInfo = adInfo;
        this.requestId = requestId;
    }
}
