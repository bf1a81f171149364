// Stand-in for the AI SDK's environment holder (com.hihonor.intellianalytics.utils), which no registry
// serves: the application context that IntelligentAccessService.init hands in (null until then), as the
// voice access SDK's copy (com.hihonor.voiceaccess.utils.EnvironmentUtil) keeps it.
package com.hihonor.intellianalytics.utils;

import android.content.Context;

public final class EnvironmentUtil {
    private static Context sAppContext;

    private EnvironmentUtil() {
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static void setAppContext(Context context) {
        sAppContext = context;
    }
}
