/*
 * Runs on the given looper and applies the results of a DrmSession's outstanding requests. Each
 * message carries a Pair of the request object and either the response or an Exception; what 1 is
 * a key response, what 0 a provisioning response. A result is applied only while its request is
 * still the session's pending one, compared by identity, and the session is in a matching state;
 * otherwise it is dropped silently. Successes feed the DRM bridge and notify listeners or waiting
 * sessions.
 */
package unnamed;

import android.os.Build;
import com.google.common.collect.ImmutableList;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import java.util.Set;
import com.google.common.collect.UnmodifiableListIterator;

public final class ResultMessageHandler extends Handler {
    final DrmSession drmSession;

    public ResultMessageHandler(DrmSession drmSession, Looper looper) {
        super(looper);
        this.drmSession = drmSession;
    }

    @Override
    public void handleMessage(Message message) {
        Object obj;
        // message.obj must be a Pair; any other object throws ClassCastException on this looper.
        Pair pair = (Pair) message.obj;
        Object first = pair.first;
        Object second = pair.second;
        int what = message.what;
        if (what != 0) {
            // Clearing pendingKeyRequest first means a second delivery of the same result no
            // longer matches and is ignored.
            if (what == 1 && first == this.drmSession.pendingKeyRequest && this.drmSession.isSessionOpen()) {
                DrmSession drmSession = this.drmSession;
                drmSession.pendingKeyRequest = null;
                // A failed request reports false to notifyError, while a failure while applying
                // the response reports true.
                if (second instanceof Exception) {
                    drmSession.notifyError(false, (Exception) second);
                    return;
                }
                try {
                    byte[] response = (byte[]) second;
                    SnapshotCollection snapshotCollection = drmSession.listeners;
                    MediaDrmBridge mediaDrmBridge = drmSession.mediaDrm;
                    int requestType = drmSession.requestType;
                    // Type 3 hands the response to the bridge with keySetId instead of sessionId
                    // and tells each unique listener onSessionClosed; state is left unchanged.
                    if (requestType == 3) {
                        byte[] keySetId = drmSession.keySetId;
                        int sdkInt = Build.VERSION.SDK_INT;
                        mediaDrmBridge.provideProvisionResponse(keySetId, response);
                        for (PeriodInfo periodInfo : (Set<PeriodInfo>) snapshotCollection.getUniqueElements()) {
                            periodInfo.onSessionClosed();
                        }
                        return;
                    }
                    byte[] provideProvisionResponse = mediaDrmBridge.provideProvisionResponse(drmSession.sessionId, response);
                    // The returned id replaces keySetId only for type 2, or for type 0 when an id
                    // already exists, and only when it is non-empty; type 1, for example, never
                    // stores it.
                    if ((requestType == 2 || (requestType == 0 && drmSession.keySetId != null)) && provideProvisionResponse != null && provideProvisionResponse.length != 0) {
                        drmSession.keySetId = provideProvisionResponse;
                    }
                    // State 4 is set before listeners hear onKeysChanged, so they see the updated
                    // state.
                    drmSession.state = 4;
                    for (PeriodInfo periodInfo2 : (Set<PeriodInfo>) snapshotCollection.getUniqueElements()) {
                        periodInfo2.onKeysChanged();
                    }
                    return;
                } catch (Exception e) {
                    obj = e;
                    drmSession.notifyError(true, (Exception) obj);
                    return;
                }
            }
            return;
        }
        DrmSession drmSession2 = this.drmSession;
        // Provisioning results are accepted in state 2 as well as while the session is open.
        if (first == drmSession2.pendingProvisionRequest && (drmSession2.state == 2 || drmSession2.isSessionOpen())) {
            DrmSession drmSession3 = this.drmSession;
            drmSession3.pendingProvisionRequest = null;
            if (second instanceof Exception) {
                drmSession3.holder.onResult(false, (Exception) second);
                return;
            }
            try {
                drmSession3.mediaDrm.closeSession((byte[]) second);
            } catch (Exception e2) {
                obj = e2;
                drmSession3.holder.onResult(true, (Exception) obj);
                return;
            }
            PlayerHolder playerHolder = drmSession3.holder;
            playerHolder.activeCallback = null;
            // The waiters are copied and the set cleared before iterating. finishPending therefore
            // runs over a fixed list, and anything added meanwhile stays in the set; only ready
            // sessions are finished.
            ImmutableList copyOf = ImmutableList.copyOf((Set) playerHolder.waiters);
            ((Set) playerHolder.waiters).clear();
            UnmodifiableListIterator it = copyOf.listIterator(0);
            while (it.hasNext()) {
                DrmSession drmSession4 = (DrmSession) it.next();
                if (drmSession4.isReady()) {
                    drmSession4.finishPending(true);
                }
            }
        }
    }
}
