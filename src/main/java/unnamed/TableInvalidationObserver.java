/*
 * Room invalidation observer for the given table names. It forwards each invalidated table set to
 * the multi-instance invalidation service held by ServiceConnector3 and passes that connector's
 * state value along.
 */
package unnamed;

import androidx.room.IMultiInstanceInvalidationService;
import androidx.room.InvalidationTracker;
import android.os.RemoteException;
import android.util.Log;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class TableInvalidationObserver extends InvalidationTracker.Observer {
    public final ServiceConnector3 database;

    public TableInvalidationObserver(ServiceConnector3 trackable, String[] resolvedTableNames) {
        super(resolvedTableNames);
        this.database = trackable;
    }

    @Override
    public final void onInvalidated(Set tables) {
        Intrinsics.checkNotNullParameter(tables, "tables");
        // Nothing is sent while the connector's connected flag is true, and nothing is sent when
        // its callback is null.
        if (this.database.connected.get()) {
            return;
        }
        try {
            IMultiInstanceInvalidationService service = this.database.callback;
            if (service != null) {
                service.broadcastInvalidation(this.database.state, (String[]) tables.toArray(new String[0]));
            }
        } catch (RemoteException e) {
            Log.w("ROOM", "Cannot broadcast invalidation", e);
        }
    }
}
