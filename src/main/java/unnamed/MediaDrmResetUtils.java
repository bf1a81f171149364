package unnamed;

import android.media.MediaDrmResetException;

/**
 * MediaDrm utility methods
 */
public abstract class MediaDrmResetUtils {
    /**
     * Checks if the throwable is MediaDrmResetException
     */
    public static boolean isMediaDrmReset(Throwable cause) {
        // False for null, since instanceof never matches null.
        return cause instanceof MediaDrmResetException;
    }
}
