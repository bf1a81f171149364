/*
 * A Handler on the given Looper that looks among the manager's sessions for one whose v array has
 * the same content as the message's byte payload, and for message kind 2 under further conditions
 * calls a(false) on it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Arrays;
import java.util.Iterator;

public final class DrmEventHandler extends Handler {
    final com.google.android.exoplayer2.drm.DefaultDrmSessionManager manager;

    public DrmEventHandler(com.google.android.exoplayer2.drm.DefaultDrmSessionManager bVar, Looper looper) {
        super(looper);
        this.manager = bVar;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        com.google.android.exoplayer2.drm.DefaultDrmSession aVar;
        byte[] bArr = (byte[]) msg.obj;
        // Messages without a byte-array payload are ignored.
        if (bArr == null) {
            return;
        }
        // Searches the sessions linearly: h() is called on each one visited before its v is
        // compared by content, and the first match ends the loop.
        Iterator it = this.manager.m.iterator();
        while (true) {
            if (!it.hasNext()) {
                // If no session matches, aVar stays null and nothing more happens.
                aVar = null;
                break;
            }
            aVar = (com.google.android.exoplayer2.drm.DefaultDrmSession) it.next();
            aVar.h();
            if (Arrays.equals(aVar.v, bArr)) {
                break;
            }
        }
        // Acts only when what is 2, the session's e is 0 and its p is 4.
        if (aVar != null && msg.what == 2) {
            int i = aVar.e;
            if (i == 0) {
                if (aVar.p == 4) {
                    int sdkVersion = BinarySearch.sdkVersion;
                    aVar.a(false);
                }
            }
        }
    }
}
