// Stand-in for the device maker's GRS (global route service) SDK IQueryUrlsCallBack, which no registry serves: the callback of an asynchronous query of all URLs of a service.
package com.hihonor.framework.network.grs;

import java.util.Map;

public interface IQueryUrlsCallBack {
    void onCallBackSuccess(Map<String, String> urls);

    void onCallBackFail(int errorCode);
}
