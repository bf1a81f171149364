// Stand-in for the device maker's GRS (global route service) SDK GrsApiManager, which no registry serves: reads a
// service's URL (or a service group's URLs) out of a route-server answer. The route service is a remote server and is
// not rebuilt, like GrsClient beside it: no route is known, so no URL is read (empty) and callers fall back to their
// cached or local addresses.
package com.hihonor.framework.network.grs;

import java.util.Collections;
import java.util.Map;

public final class GrsApiManager {
    public static final String TAG = "GrsApiManager";

    private GrsApiManager() {
    }

    public static String getServiceNameUrl(String grsResult, String appName, String serviceName) {
        return "";
    }

    public static Map<String, String> getServiceNameUrls(String grsResult, String appName) {
        return Collections.emptyMap();
    }
}
