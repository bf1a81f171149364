/*
 * Tells whether a throwable is itself an ErrnoException with errno EACCES; null, other types and
 * wrapped causes give false.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.OsConstants;

public abstract class PermissionErrors {

    public static boolean isPermissionDenied(Throwable th) {
        return hasEaccesErrno(th);
    }

    private static boolean hasEaccesErrno(Throwable th) {
        return (th instanceof ErrnoException) && ((ErrnoException) th).errno == OsConstants.EACCES;
    }
}
