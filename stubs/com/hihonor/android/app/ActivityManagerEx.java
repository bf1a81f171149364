// Stand-in for the device maker's framework extension ActivityManagerEx (com.hihonor.android.*, on the device only), which no registry serves: activity-manager extensions; without the maker framework there is one user (0), no window-mode notifications, and windowing mode is left as the options give it.
package com.hihonor.android.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import com.hihonor.android.os.UserHandleEx;

public final class ActivityManagerEx {
    private ActivityManagerEx() {
    }

    public static int getCurrentUser() {
        return UserHandleEx.myUserId();
    }

    /** The activity window mode; 0 (undefined) when the platform does not report one. */
    public static int getActivityWindowMode(Activity activity) {
        return 0;
    }

    public static void setLaunchWindowingMode(ActivityOptions options, int windowingMode, Context context) {
    }

    public static void registerHwActivityNotifier(IHwActivityNotifierEx notifier, String reason) {
    }

    public static void unregisterHwActivityNotifier(IHwActivityNotifierEx notifier) {
    }
}
