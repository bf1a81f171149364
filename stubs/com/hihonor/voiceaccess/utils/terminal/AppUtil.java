// Stand-in for the voice access SDK's app info helper (com.hihonor.voiceaccess.utils.terminal), which no
// registry serves: it hands on to the AI SDK's copy (com.hihonor.intellianalytics.utils.terminal.AppUtil).
package com.hihonor.voiceaccess.utils.terminal;

import android.content.Context;

public final class AppUtil {
    private AppUtil() {
    }

    public static String getCurrentPkgName(Context context) {
        return com.hihonor.intellianalytics.utils.terminal.AppUtil.getCurrentPkgName(context);
    }

    public static String getCurrentVersionName(Context context) {
        return com.hihonor.intellianalytics.utils.terminal.AppUtil.getCurrentVersionName(context);
    }

    public static long getCurrentVersionCode(Context context) {
        return com.hihonor.intellianalytics.utils.terminal.AppUtil.getCurrentVersionCode(context);
    }

    public static String getCurrentProcessName(Context context) {
        return com.hihonor.intellianalytics.utils.terminal.AppUtil.getCurrentProcessName(context);
    }
}
