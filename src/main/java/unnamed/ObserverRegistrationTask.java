/*
 * Runnable for a Room multi-instance invalidation client, with its action chosen by kind. Kind 0
 * registers the client's callback with the remote service and then attaches the client's table
 * observer; any other kind detaches that observer.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverRegistrationTask implements Runnable {
    public final int kind;
    public final InvalidationClient client;

    public ObserverRegistrationTask(InvalidationClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final void run() {
        int i = this.kind;
        InvalidationClient client = this.client;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(client, "this$0");
                try {
                    MultiInstanceService invalidationService = client.service;
                    // When no service is bound, nothing is registered and the observer is not
                    // added.
                    if (invalidationService != null) {
                        // The returned id is kept on the client; because registerCallback runs
                        // first, a RemoteException from it leaves the observer unattached.
                        client.clientId = invalidationService.registerCallback(client.callback, client.name);
                        TableTracker tracker = client.tracker;
                        TableObserver observer = client.observer;
                        // The observer must be set before this runs; otherwise Kotlin's
                        // uninitialized-property exception is thrown and the throw null line is
                        // never reached.
                        if (observer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("observer");
                            throw null;
                        }
                        tracker.addObserver(observer);
                        return;
                    }
                    return;
                } catch (RemoteException e) {
                    // A registration failure is logged and swallowed, so the caller sees no
                    // exception.
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(client, "this$0");
                TableObserver observer2 = client.observer;
                if (observer2 != null) {
                    client.tracker.removeObserver(observer2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("observer");
                    throw null;
                }
        }
    }
}
