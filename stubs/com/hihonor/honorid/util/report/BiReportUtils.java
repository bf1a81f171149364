package com.hihonor.honorid.util.report;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the account SDK's analytics report (the sign-in SDK is not rebuilt, nothing is sent):
 * each event (event id, result code, message, token type, transaction id, stage) goes to the
 * platform log only.
 */
public final class BiReportUtils {
    private BiReportUtils() {
    }

    public static void reportEventWithBundle(Context context, Bundle extras, int eventId, int code, String message,
            String tokenType, String transId, String stage) {
        Log.i("BiReportUtils", eventId + " " + stage + " " + code + " " + message + " transId=" + transId);
    }
}
