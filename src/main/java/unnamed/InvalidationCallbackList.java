/*
 * Tracks remote callbacks for a MultiInstanceInvalidationService. When a registered callback's
 * process dies, its entry is dropped from the service using the cookie given at registration.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    @Override // android.os.RemoteCallbackList
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        Intrinsics.checkNotNullParameter((InvalidationCallback) iInterface, "callback");
        Intrinsics.checkNotNullParameter(obj, "cookie");
        // The registration cookie must be a non-null Integer, and it is the key passed to
        // b.remove.
        service.b.remove((Integer) obj);
    }

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        super();
        this.service = multiInstanceInvalidationService;
    }
}
