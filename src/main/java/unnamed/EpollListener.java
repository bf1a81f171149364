/*
 * Lazily creates one EpollListener, starts its listener, and keeps it only if startup returns 0. A
 * failed start logs an error and clears the instance, so getInstance returns null and the next
 * call tries again.
 */
package unnamed;

import android.util.Log;

/** Internal class for epoll listener */
public final class EpollListener extends EpollBase {
    private static final String TAG = "EpollListener";
    public static volatile EpollListener mInstance;

    public EpollListener() {
    }

    public static synchronized EpollListener getInstance() {
        if (mInstance == null) {
            EpollListener instance = new EpollListener();
            instance.nativeHandle = 0L;
            instance.scheduler = null;
            instance.workerScheduler = null;
            mInstance = instance;
            EpollBase base = mInstance;
            int result;
            synchronized (base) {
                result = base.startListener();
            }
            if (result != 0) {
                Log.e(TAG, "getInstance init failed");
                mInstance = null;
            }
        }
        return mInstance;
    }
}
