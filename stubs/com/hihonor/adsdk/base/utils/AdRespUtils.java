// Stand-in for the ad SDK's ad response helpers (com.hihonor.adsdk), which no registry serves (ads are not rebuilt
// here): the slot id (the response's ad unit id) and the request id of an ad response, "" without a response.
package com.hihonor.adsdk.base.utils;

import com.hihonor.adsdk.base.bean.BaseAdInfoResp;

public final class AdRespUtils {
    private AdRespUtils() {
    }

    public static String getSlotId(BaseAdInfoResp resp) {
        String id = resp != null ? resp.getAdUnitId() : null;
        return id != null ? id : "";
    }

    public static String getRequestId(BaseAdInfoResp resp) {
        String id = resp != null ? resp.getRequestId() : null;
        return id != null ? id : "";
    }
}
