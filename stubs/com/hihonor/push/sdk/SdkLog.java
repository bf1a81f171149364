// Stand-in for the push SDK's logger (com.hihonor.push.sdk), which no registry serves: writes to the platform log.
package com.hihonor.push.sdk;

import android.util.Log;

public final class SdkLog {
    private static final String TAG = "HonorPush";

    private SdkLog() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
