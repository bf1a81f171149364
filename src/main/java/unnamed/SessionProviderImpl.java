/*
 * DRM session manager that answers every format carrying drmInitData with an error. Formats
 * without drmInitData get no session and crypto type 0. A format with drmInitData gets an
 * ErrorStateDrmSession holding an UnsupportedDrmException (REASON_UNSUPPORTED_SCHEME) with error
 * code 6001, and crypto type 1.
 */
package unnamed;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ErrorStateDrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

public final class SessionProviderImpl implements DrmSessionManager {
    @Override
    public final DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatchers, Format mediaItem) {
        return mediaItem.drmInitData == null ? null : new ErrorStateDrmSession(new DrmSession.DrmSessionException(new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME), 6001));
    }

    @Override
    public final void setPlayer(Looper playbackLooper, PlayerId playerId) {
    }

    @Override
    public final int getCryptoType(Format source) {
        return source.drmInitData != null ? 1 : 0;
    }
}
