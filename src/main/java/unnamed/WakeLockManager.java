/*
 * Creates WorkManager wake locks and records each lock's tag in a weak map keyed by the lock. A
 * lock's entry can be dropped once the lock is no longer strongly referenced.
 */
package unnamed;

import androidx.work.Logger;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

public abstract class WakeLockManager {
    public static final String TAG = Logger.tagWithPrefix("WakeLocks");
    public static final WeakHashMap tagsByLock = new WeakHashMap();

    public static PowerManager.WakeLock acquireWakeLock(Context context, String tag) {
        Context appContext = context.getApplicationContext();
        // "power" is the Context.POWER_SERVICE name.
        Object system = appContext.getSystemService("power");
        PowerManager powerManager = (PowerManager) system;
        String stackTaggedTag = StringUtils3.concat("WorkManager: ", tag);
        // Level 1 is PowerManager.PARTIAL_WAKE_LOCK. The lock is returned unacquired, so the
        // caller must acquire and later release it.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1, stackTaggedTag);
        WeakHashMap locks = tagsByLock;
        // WeakHashMap is not thread-safe, so every access must lock this same map.
        synchronized (locks) {
            locks.put(wakeLock, stackTaggedTag);
            return wakeLock;
        }
    }
}
