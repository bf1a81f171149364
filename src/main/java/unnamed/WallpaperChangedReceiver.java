/*
 * A broadcast receiver that, on a wallpaper-changed action, stores the current elapsed-realtime
 * time in a static field and asks WallpaperHelper to refresh with the wallpaper-change source.
 * handleWall does the same with a time supplied by the caller. Because the time is static, it is
 * shared by every instance and by handleWall.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperChangedReceiver extends BroadcastReceiver {
    public static long lastChangeTime;
    public static kotlinx.coroutines.Job callback;

    /**
     * The static wallpaper receiver's change (WallPagerChangedReceiver): records the time and
     * refreshes the wallpaper, as a WALLPAPER_CHANGED broadcast does here.
     */
    public static void handleWall(long changeTime) {
        // The given time is stored unchanged, so it only compares cleanly with values taken from
        // the same clock.
        lastChangeTime = changeTime;
        WallpaperHelper.refreshWallpaper(WallpaperSource.WALLPAPER_CHANGE);
    }

    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        // A null intent, a null action and an empty action all log an error and return without
        // touching lastChangeTime.
        if (action == null || action.length() == 0) {
            LogUtils.INSTANCE.e("WallPagerChangedReceiver", "Broadcast receiver action is null");
            return;
        }
        LogUtils.INSTANCE.i("WallPagerChangedReceiver", "receiver change action = ".concat(action));
        if (Intrinsics.areEqual("android.intent.action.WALLPAPER_CHANGED", action)) {
            // elapsedRealtime counts from boot and includes deep sleep. Any other action is logged
            // above but otherwise ignored.
            lastChangeTime = SystemClock.elapsedRealtime();
            WallpaperHelper.refreshWallpaper(WallpaperSource.WALLPAPER_CHANGE);
        }
    }
}
