// Stand-in for the ad SDK's DNS result report (com.hihonor.adsdk.base.analytics.report.event), which no registry
// serves: a report of a DNS lookup outcome code and its detail. The ad SDK's analytics are not rebuilt: the params are
// kept and nothing is sent.
package com.hihonor.adsdk.base.analytics.report.event;

import com.hihonor.adsdk.base.analytics.report.event.context.ReportContext;

public class DnsResultEvent extends ReportBase {
    public DnsResultEvent(String sessionId, ReportContext reportContext, int code, String detail) {
        super(sessionId, reportContext);
        putParam("code", String.valueOf(code));
        putParam("detail", detail);
    }

    public void report() {
    }

    @Override
    public String eventCode() {
        return "";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public int getCategory() {
        return 0;
    }
}
