// Stand-in for the device maker's ads identifier SDK log helper HosLogUtil, which no registry serves: it writes the failure to the platform log.
package com.hihonor.ads.identifier;

import android.util.Log;

public class HosLogUtil {
    public static void logFailure(Throwable error, StringBuilder message, String tag) {
        Log.e(tag, message.append(error).toString());
    }

    public static void logException(Throwable error, StringBuilder message, String tag) {
        Log.e(tag, message.toString(), error);
    }
}
