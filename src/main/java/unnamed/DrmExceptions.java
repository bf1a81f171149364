package unnamed;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

/**
 * DRM exceptions utility.
 */
public abstract class DrmExceptions {
    /**
     * Returns whether the given exception indicates the device is not provisioned.
     */
    public static boolean isNotProvisioned(Throwable throwable) {

        // Exact type check; a wrapped cause is not unwrapped.
        return throwable instanceof NotProvisionedException;
    }

    /**
     * Returns whether the given exception indicates the request was denied by the server.
     */
    public static boolean isDeniedByServer(Throwable throwable) {

        // Exact type check; a wrapped cause is not unwrapped.
        return throwable instanceof DeniedByServerException;
    }
}
