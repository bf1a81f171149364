/*
 * Static wrappers around Android platform calls. They construct window insets animation objects
 * and window metrics, query historical process exit reasons, request location updates and bind a
 * service for a given user. Each wrapper passes its arguments straight through and supplies fixed
 * values for the remaining parameters.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.graphics.Rect;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.UserHandle;
import android.view.WindowInsetsAnimation;
import android.view.WindowMetrics;
import android.view.animation.Interpolator;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class PlatformCompat {
    public static WindowInsetsAnimation.Bounds newBounds(Insets upperB, Insets lowerB) {
        return new WindowInsetsAnimation.Bounds(upperB, lowerB);
    }

    public static WindowInsetsAnimation newInsetsAnimation(int typeMask, Interpolator interpolator,
            long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static WindowMetrics newWindowMetrics(Rect bounds) {
        // Metrics are built with null window insets.
        return new WindowMetrics(bounds, null);
    }

    public static List getProcessExitReasons(ActivityManager manager) {
        // Passes a null package, pid 0 and maxNum 0, which the platform treats as the caller's
        // package, any process and no limit.
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    // Does nothing.
    public static void noop() {
    }

    public static void requestLocation(LocationManager manager, String provider, Executor executor,
            LocationListener listener) {
        // Updates come at most every 600000 ms (ten minutes) and only after moving at least 5000
        // metres.
        manager.requestLocationUpdates(provider, 600000L, 5000.0f, executor, listener);
    }

    /**
     * Binds a service as a particular user.
     */
    public static boolean bindServiceAsUser(Context context, Intent intent,
            ServiceConnection conn, UserHandle user) {
        // BIND_AUTO_CREATE starts the service if it is not already running while the binding
        // exists.
        return context.bindServiceAsUser(intent, conn,
                Context.BIND_AUTO_CREATE,
                user);
    }
}
