// Stand-in for the device maker's GRS (global route service) SDK IQueryUrlCallBack, which no registry serves: the callback of an asynchronous URL query.
package com.hihonor.framework.network.grs;

public interface IQueryUrlCallBack {
    void onCallBackSuccess(String url);

    void onCallBackFail(int errorCode);
}
