/*
 * Holds one process-wide context for utilities that need the package name.
 */
package com.hihonor.oldbrain.searchkit.util;

import android.annotation.SuppressLint;
import android.content.Context;

public class ContextTools
{
    private static final String TAG = "ContextTools";

    @SuppressLint(value = {"StaticFieldLeak"})
    private static Context sContext;

    private ContextTools() {}

    public static Context getContext()
    {
        if (sContext == null)
        {
            Logger.error(TAG, "sContext is null");
        }
        return sContext;
    }

    public static void setContext(Context context)
    {
        // A null argument is ignored and the earlier context is kept.
        if (context != null)
        {
            sContext = context.getApplicationContext();
        }
    }
}
