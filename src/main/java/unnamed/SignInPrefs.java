/*
 * Process-wide accessor for a private SharedPreferences file. The instance is created lazily under
 * a static lock, and reads go through a per-instance lock.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    public static final ReentrantLock sInstanceLock = new ReentrantLock();
    public static SignInPrefs sInstance;
    public final SharedPreferences mPreferences;
    public final ReentrantLock mPrefLock = new ReentrantLock();

    public SignInPrefs(Context context) {
        mPreferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInPrefs getInstance(Context context) {
        // Fails fast with NullPointerException on a null context, before the lock is taken.
        Preconditions.checkNotNull(context);
        sInstanceLock.lock();
        try {
            // Built from the application context, so the singleton never holds on to a short-lived
            // caller context; later calls ignore the context they pass.
            if (sInstance == null) {
                sInstance = new SignInPrefs(context.getApplicationContext());
            }
            return sInstance;
        } finally {
            sInstanceLock.unlock();
        }
    }

    public final String getStringValue(String key) {
        mPrefLock.lock();
        try {
            // Returns null when the key is absent.
            return mPreferences.getString(key, null);
        } finally {
            mPrefLock.unlock();
        }
    }

}
