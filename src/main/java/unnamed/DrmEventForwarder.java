/*
 * Relays MediaDrm events to a handler's message queue. The integer type chooses how the stored drm
 * object and callback are cast and which handler they reach. Each event becomes one message
 * carrying the event code and the session id.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Handler;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {

    public final int type;

    public final Object mediaDrm;
    public final Object callback;

    public DrmEventForwarder(int type, Object mediaDrm, DrmEventListener callback) {
        this.type = type;
        this.mediaDrm = mediaDrm;
        this.callback = callback;
    }

    @Override // android.media.MediaDrm.OnEventListener
    public final void onEvent(MediaDrm parentDrm, byte[] sessionId, int what, int extra, byte[] data) {
        // Type 0 uses the wrapper and session-callback pair, and any other value takes the default
        // branch, so a type that does not match the stored objects fails with ClassCastException
        // at the casts.
        switch (this.type) {
            case 0: {
                MediaDrmWrapper drmWrapper = (MediaDrmWrapper) this.mediaDrm;
                DrmSessionCallback sessionCallback = (DrmSessionCallback) this.callback;
                // getClass() only forces a NullPointerException when the stored drm object is
                // null, and its result is unused.
                drmWrapper.getClass();
                Handler handler = ((DrmSessionController) sessionCallback.target).eventHandler;
                handler.getClass();
                // The event code becomes the message's what and the session id its obj, while
                // parentDrm, extra and data are dropped.
                handler.obtainMessage(what, sessionId).sendToTarget();
                return;
            }
            default: {
                com.google.android.exoplayer2.drm.FrameworkMediaDrm frameworkDrm = (com.google.android.exoplayer2.drm.FrameworkMediaDrm) this.mediaDrm;
                ActionCallback2 actionCallback2 = (ActionCallback2) this.callback;
                frameworkDrm.getClass();
                Handler handler = ((com.google.android.exoplayer2.drm.DefaultDrmSessionManager) actionCallback2.target).y;
                handler.getClass();
                handler.obtainMessage(what, sessionId).sendToTarget();
                return;
            }
        }
    }
}
