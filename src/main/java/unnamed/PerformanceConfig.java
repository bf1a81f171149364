/*
 * Gathers device facts for one context at construction: the activity service, wrapped display
 * metrics, and a scale of 1 that drops to 0 on low-RAM devices.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class PerformanceConfig {
    public final ActivityManager activityManager;
    public float scale;
    public final GestureListenerDetector displayMetrics;
    public final Context context;

    public PerformanceConfig(Context context) {
        this.scale = 1;
        this.context = context;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = (ActivityManager) systemService;
        this.activityManager = activityManager;
        this.displayMetrics = new GestureListenerDetector(context.getResources().getDisplayMetrics(), 16);
        // Scale is only ever lowered here and stays 1 on other devices; because the field is
        // public and mutable, callers may still overwrite it.
        if (activityManager.isLowRamDevice()) {
            this.scale = 0.0f;
        }
    }
}
