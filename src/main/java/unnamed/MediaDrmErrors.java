/*
 * Helpers that recognize MediaDrm state exceptions and turn their diagnostic info into a media3
 * error code. getDrmStateErrorCode needs a MediaDrmStateException, so check with
 * isMediaDrmStateError first.
 */
package unnamed;

import androidx.media3.common.util.Util;

import android.media.MediaDrm;

public abstract class MediaDrmErrors {
    public static boolean isMediaDrmStateError(Throwable th) {
        return th instanceof MediaDrm.MediaDrmStateException;
    }

    public static int getDrmStateErrorCode(Throwable th) {
        return Util.getErrorCodeForMediaDrmErrorCode(Util.getErrorCodeFromPlatformDiagnosticsInfo(((MediaDrm.MediaDrmStateException) th).getDiagnosticInfo()));
    }
}
