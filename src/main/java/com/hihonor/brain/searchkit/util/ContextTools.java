/*
 * Keeps one static application Context, set by setContext and read by getContext. A read before
 * any set logs an error and returns null. A null argument to setContext leaves the stored value
 * unchanged.
 */
package com.hihonor.brain.searchkit.util;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * 获取上下文工具类 在application初始化时进行包含
 */
public class ContextTools {
    private static final String TAG = "ContextTools";

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    private ContextTools() {

    }

    public static Context getContext() {
        if (sContext == null) {
            Logger.error(TAG, "sContext is null");
        }
        return sContext;
    }

    /**
     * 含有context的类需要在初始化时传入context
     *
     * @param context  context
     */
    public static void setContext(Context context) {
        if (context != null) {
            ContextTools.sContext = context.getApplicationContext();
        }
    }
}
