/*
 * Declares a Binder interface for registering an invalidation callback under a database name,
 * unregistering it by id, and broadcasting changed table names.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationService extends IInterface {
    /**
     * Replacing '$' with '.' gives "androidx.room.IMultiInstanceInvalidationService".
     */
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    int register(InvalidationCallback invalidationCallback, String databaseName);

    void unregister(InvalidationCallback invalidationCallback, int id);

    void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;
}
