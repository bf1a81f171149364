/*
 * Applies the results of asynchronous DRM requests to the owning DefaultDrmSession on the
 * handler's looper thread. Each message carries a Pair of the request object and its response,
 * which is either bytes or an Exception. A message is dropped unless that request is still the one
 * the session stores. Message 0 passes the bytes to the session's ExoMediaDrm through h and then
 * resumes the sessions collected in manager.b. Message 1 hands key responses to provideKeyResponse
 * and notifies the session's event dispatchers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import java.util.Set;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;
import com.google.android.exoplayer2.util.CopyOnWriteMultiset;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class DrmEventHandler2 extends Handler {
    final com.google.android.exoplayer2.drm.DefaultDrmSession owner;

    public DrmEventHandler2(com.google.android.exoplayer2.drm.DefaultDrmSession session, Looper looper) {
        super(looper);
        this.owner = session;
    }

    @Override
    public void handleMessage(Message message) {
        // Every message must carry a Pair, since the cast runs before the what value is examined;
        // other what values are then ignored.
        Pair obj = (Pair) message.obj;
        Object first = obj.first;
        Object second = obj.second;
        int what = message.what;
        if (what == 0) {
            com.google.android.exoplayer2.drm.DefaultDrmSession session = this.owner;
            // Only the response to the request that is still pending is handled
            if (first == session.y && (session.p == 2 || session.b())) {
                session.y = null;
                kb3 manager = session.c;
                // A request that failed arrives as an Exception and is reported with false, unlike
                // the true used below when applying a received response throws.
                if (second instanceof Exception) {
                    manager.H(false, (Exception) second);
                    return;
                }
                try {
                    session.b.h((byte[]) second);
                } catch (Exception e) {
                    manager.H(true, e);
                    return;
                }
                manager.c = null;
                // The waiting sessions are copied before the set is cleared, so the loop walks a
                // fixed snapshot and the set is already empty before any a(true) call runs.
                ImmutableList waiting = ImmutableList.copyOf((Set) manager.b);
                ((Set) manager.b).clear();
                k1 iterator = waiting.listIterator(0);
                while (iterator.hasNext()) {
                    com.google.android.exoplayer2.drm.DefaultDrmSession next = (com.google.android.exoplayer2.drm.DefaultDrmSession) iterator.next();
                    // Only sessions whose e() is true get a(true); the rest are still removed from
                    // the set by the clear above.
                    if (next.e()) {
                        next.a(true);
                    }
                }
            }
        } else if (what == 1) {
            com.google.android.exoplayer2.drm.DefaultDrmSession session = this.owner;
            // Key replies count only while x still holds this request and b() is true; clearing x
            // right after makes a repeated reply for the same request fail the identity check.
            if (first == session.x && session.b()) {
                session.x = null;
                if (second instanceof Exception) {
                    session.d(false, (Exception) second);
                    return;
                }
                try {
                    byte[] response = (byte[]) second;
                    CopyOnWriteMultiset dispatchers = session.i;
                    com.google.android.exoplayer2.drm.ExoMediaDrm mediaDrm = session.b;
                    int mode = session.e;
                    // In mode 3 the reply is applied against the stored key set id. The listeners
                    // get drmKeysRemoved() and the function returns before the state is set to 4.
                    if (mode == 3) {
                        byte[] storedKeySetId = session.w;
                        int sdkInt = Util.SDK_INT;
                        mediaDrm.provideKeyResponse(storedKeySetId, response);
                        // elementSet() yields each distinct dispatcher once, so a dispatcher added
                        // several times to the multiset is notified once.
                        for (DrmSessionEventListener.EventDispatcher dispatcher : (Set<DrmSessionEventListener.EventDispatcher>) dispatchers.elementSet()) {
                            dispatcher.drmKeysRemoved();
                        }
                        return;
                    }
                    // Other modes apply the response against v and may get a key set id back.
                    byte[] keySetId = mediaDrm.provideKeyResponse(session.v, response);
                    // The returned id is kept in w for mode 2, or for mode 0 only when w already
                    // holds one, and never when it is null or empty; mode 0 with w null therefore
                    // leaves w null.
                    if ((mode == 2 || mode == 0 && session.w != null) && keySetId != null && keySetId.length != 0) {
                        session.w = keySetId;
                    }
                    // State 4 is set only after provideKeyResponse has succeeded, and before the
                    // dispatchers hear drmKeysLoaded().
                    session.p = 4;
                    for (DrmSessionEventListener.EventDispatcher dispatcher : (Set<DrmSessionEventListener.EventDispatcher>) dispatchers.elementSet()) {
                        dispatcher.drmKeysLoaded();
                    }
                } catch (Exception e) {
                    session.d(true, e);
                }
            }
        }
    }
}
