// Stand-in for the push SDK's availability check (com.hihonor.push.sdk), which no registry serves: the device's push
// service is not rebuilt, so it is never available (ERROR_NOT_SUPPORTED); the caller is named by its package and a
// request header carries the package name alone.
package com.hihonor.push.sdk;

import android.content.Context;

import com.hihonor.push.sdk.common.RequestHeader;

public final class AvailabilityChecker {
    private AvailabilityChecker() {
    }

    public static String resolveIdentity(Context context) {
        return context.getPackageName();
    }

    public static int checkAvailability(Context context, String identity) {
        return PushErrorCode.ERROR_NOT_SUPPORTED.code;
    }

    public static RequestHeader buildHeader(Context context) {
        RequestHeader header = new RequestHeader();
        header.setPackageName(context.getPackageName());
        return header;
    }
}
