/*
 * Static checks for whether a throwable is a DRM server denial or a not-provisioned error; null
 * gives false in both.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

public abstract class DrmExceptions2 {
    public static boolean isDeniedByServer(Throwable e) {
        return e instanceof DeniedByServerException;
    }

    public static boolean isNotProvisioned(Throwable e) {
        return e instanceof NotProvisionedException;
    }
}
