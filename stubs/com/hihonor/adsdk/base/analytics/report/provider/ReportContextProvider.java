// Stand-in for the ad SDK's report context factory (com.hihonor.adsdk), which no registry serves (its analytics are
// not rebuilt): the context of a report about an ad and its request.
package com.hihonor.adsdk.base.analytics.report.provider;

import com.hihonor.adsdk.base.analytics.report.event.context.ReportContext;

public final class ReportContextProvider {
    private ReportContextProvider() {
    }

    /** The context of a report about no particular ad (an SDK-wide event such as a DNS lookup). */
    public static ReportContext getReportContext() {
        return new ReportContext(null, "");
    }

    public static ReportContext create(Object adInfo, String requestId) {
        return new ReportContext(adInfo, requestId);
    }
}
