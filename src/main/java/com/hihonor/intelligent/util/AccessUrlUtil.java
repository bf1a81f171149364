package com.hihonor.intelligent.util;

import android.content.Context;

/**
 * Keeps the application context handed over by AuthUtil.init; each call replaces the one held
 * before. Used by its one caller: the access URL itself is resolved by AccessUrlManager
 * (which reads its context from VoiceKitContext), so nothing reads this context yet.
 */
public final class AccessUrlUtil {
    private static volatile Context appContext;

    private AccessUrlUtil() {
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }
}
