// Stand-in for the ad SDK's report record ReportInfo (com.hihonor.adsdk; another SDK version's loaders build it per
// request), which no registry serves: the SDK's analytics are not rebuilt, so it only keeps the request id.
package com.hihonor.adsdk.base.data;

public class ReportInfo {
    private final String requestId;

    public ReportInfo(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
