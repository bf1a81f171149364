/*
 * Sends a JSON event to the platform HiView service only when the product locale region property
 * is "CN". It skips null bodies and devices without the HiView API.
 */
package com.hihonor.searchservice.tool;

import android.content.Context;

import com.hihonor.android.app.HiView;
import com.hihonor.android.os.SystemPropertiesEx;
import com.hihonor.android.util.NoExtAPIException;

import unnamed.TagLogger;

public class KitHiviewReportUtil {
    private static final String TAG = "KitHiviewReportUtil";

    private KitHiviewReportUtil() {
    }

    private static boolean isChina() {
        return "CN".equals(SystemPropertiesEx.get("ro.product.locale.region"));
    }

    public static void report(Context context, int i, String reportBody) {
        if (!isChina()) {
            return;
        }
        if (reportBody == null) {
            TagLogger.logInfo(TAG, "context is null.");
            return;
        }
        try {
            // Wraps the body under event ID i and attaches app info from the application context,
            // so context must be non-null.
            HiView.report(HiView.byJson(i, reportBody).putAppInfo(context.getApplicationContext()));
        } catch (NoExtAPIException | NoClassDefFoundError e) {
            TagLogger.logInfo(TAG, "NoClassDefFoundError.");
        }
    }
}
