// Stand-in for the device maker's GRS (global route service) SDK GrsClient, which no registry serves: the route-service client. The route service is a remote server and is not rebuilt: no service URL is known, so queries answer an empty URL (or an empty map) and asynchronous queries fail.
package com.hihonor.framework.network.grs;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class GrsClient {
    public static final int ERROR_NO_ROUTE = -1;

    private final Context context;
    private final GrsBaseInfo baseInfo;

    public GrsClient(Context context, GrsBaseInfo baseInfo) {
        this.context = context;
        this.baseInfo = baseInfo;
    }

    public String synGetGrsUrl(String serviceName, String key) {
        return "";
    }

    public Map<String, String> synGetGrsUrls(String serviceName) {
        return new HashMap<>();
    }

    public void ayncGetGrsUrl(String serviceName, String key, IQueryUrlCallBack callBack) {
        if (callBack != null) {
            callBack.onCallBackFail(ERROR_NO_ROUTE);
        }
    }

    public void ayncGetGrsUrls(String serviceName, IQueryUrlsCallBack callBack) {
        if (callBack != null) {
            callBack.onCallBackFail(ERROR_NO_ROUTE);
        }
    }
}
