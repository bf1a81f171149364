// Stand-in for the device maker's Push SDK HonorPushClient, which no registry serves: the push client. Push is a device service with a server behind it and is not rebuilt: this device does not support it, no token is issued and getPushToken fails with ERROR_NOT_SUPPORTED.
package com.hihonor.push.sdk;

import android.content.Context;

public final class HonorPushClient {
    public static final int ERROR_NOT_SUPPORTED = 8001002;

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private boolean initialized;

    private HonorPushClient() {
    }

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInitToken) {
        initialized = true;
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void getPushToken(HonorPushCallback callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NOT_SUPPORTED, "push service not supported");
        }
    }

    public void deletePushToken(HonorPushCallback callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NOT_SUPPORTED, "push service not supported");
        }
    }
}
