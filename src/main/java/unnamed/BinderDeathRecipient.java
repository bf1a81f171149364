/*
 * Receives a binder death notice and reacts according to kind. Kind 0 forwards it to a
 * BinderDeathListener target. Any other kind treats the target as a RemoteServiceClient: each
 * RemoteTransaction in its holder's store is told the service shut down, and then the holder's
 * payload is set to null.
 */
package unnamed;

import android.os.IBinder;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import ads_mobile_sdk.BinderDeathListener;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final int kind;
    public final Object target;

    public BinderDeathRecipient(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((BinderDeathListener) obj).onBinderDied();
                return;
            default:
                MultiTypeHolder holder = ((RemoteServiceClient) obj).holder;
                AppLog.log("BinderTransactionManager", "binderDied");
                try {
                    ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) holder.store;
                    // Iterating a ConcurrentHashMap key set does not throw on concurrent change,
                    // but an entry can vanish between next() and get(), hence the null check.
                    Iterator it = ((AbstractMap) concurrentHashMap).keySet().iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        RemoteTransaction transaction = (RemoteTransaction) ((ConcurrentHashMap) holder.store).get(str);
                        if (transaction != null) {
                            transaction.onServiceShutdown();
                        }
                    }
                } catch (Throwable th) {
                    AppLog.log("BinderTransactionManager", "on Service Shutdown error," + th);
                }
                holder.payload = null;
                return;
        }
    }
}
