// Stand-in for the device maker's HiAnalytics SDK HiAnalytics, which no registry serves: the static event entry of the HiAnalytics v2 API. Analytics is a remote service and is not rebuilt: the event is dropped, nothing is sent.
package com.hihonor.hianalytics.v2;

import java.util.Map;

public final class HiAnalytics {
    private HiAnalytics() {
    }

    public static void onEvent(int type, String eventId, Map<String, ?> data) {
    }
}
