/*
 * Reports whether a throwable is an Android ErrnoException carrying EACCES, the permission-denied
 * errno; anything else, null included, gives false.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.OsConstants;

public abstract class AccessErrors {
    public static boolean isAccessDenied(Throwable th) {
        return isErrnoAccessDenied(th);
    }

    private static boolean isErrnoAccessDenied(Throwable th) {
        return th instanceof ErrnoException && ((ErrnoException) th).errno == OsConstants.EACCES;
    }
}
