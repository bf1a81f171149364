package com.hihonor.searchservice.tools;

import android.content.Context;

/**
 * The application context of the app recommendation client, set when the client is created.
 */
public final class EnvUtil {
    private static final EnvUtil INSTANCE = new EnvUtil();

    private volatile Context context;

    private EnvUtil() {
    }

    public static EnvUtil getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }
}
