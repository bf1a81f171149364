package com.hihonor.intelligent.util;

import android.content.Context;

/**
 * The intelligent cloud's access address for the ability calls (LlmAbilityImpl, MmqaAbilityImpl), read
 * as AccessUrlManager reads it; AuthUtil hands it the app context of the latest auth call.
 */
public final class AccessUrlUtil {
    private static volatile Context appContext;

    private AccessUrlUtil() {
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getAccessUrl() {
        return AccessUrlManager.getInstance().getAccessUrl();
    }
}
