// Stand-in for the device maker's Push SDK HonorPushCallback, which no registry serves: the result callback of a push-client call.
package com.hihonor.push.sdk;

public interface HonorPushCallback {
    void onSuccess(Object result);

    void onFailure(int errorCode, String errorMessage);
}
