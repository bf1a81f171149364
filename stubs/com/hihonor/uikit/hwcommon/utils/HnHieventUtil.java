// Stand-in for the device maker's uikit HnHieventUtil, which no registry serves: widget usage reporting to the device diagnostics service, which is not present here; reporting is off and nothing is sent.
package com.hihonor.uikit.hwcommon.utils;

import android.content.Context;

public final class HnHieventUtil {
    private HnHieventUtil() {
    }

    public static boolean isNeedReportEnable(Context context) {
        return false;
    }

    public static void reportWindowTypeWidgets(Context context, String widgetName) {
    }

    public static void reportEvent(String eventId, String key, String value) {
    }
}
