// Stand-in for the ad SDK's ad response helpers (com.hihonor.adsdk), which no registry serves (ads are not rebuilt
// here): the slot id (the response's ad unit id; getAdUnitId is another SDK version's name for it) and the request id of an ad response, "" without a response.
// It names no class of src/: the app's ad response bean (BaseAdInfoResp) implements Response.
package com.hihonor.adsdk.base.utils;

public final class AdRespUtils {
    /** An ad response as these helpers read it. */
    public interface Response {
        String getAdUnitId();

        String getRequestId();
    }

    private AdRespUtils() {
    }

    public static String getSlotId(Response resp) {
        String id = resp != null ? resp.getAdUnitId() : null;
        return id != null ? id : "";
    }

    public static String getAdUnitId(Response resp) {
        return getSlotId(resp);
    }

    public static String getRequestId(Response resp) {
        String id = resp != null ? resp.getRequestId() : null;
        return id != null ? id : "";
    }
}
