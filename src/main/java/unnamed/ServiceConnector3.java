/*
 * Connects to a multi-instance invalidation service. The constructor builds its connection helpers
 * and an observer for the tables named in bindingInfo, then binds straight away.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import androidx.room.IMultiInstanceInvalidationService;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ServiceConnector3 {
    public final String action;
    public final BindingInfo bindingInfo;
    public final ObserverRegistrationTask bindingCallback;
    public IMultiInstanceInvalidationService callback;
    public final ServiceConnectionHelper connection;
    public final Context context;
    public final Executor executor;
    public final ServiceReceiver receiver;
    public final ServiceCallbackBinder serviceConnection;
    public final AtomicBoolean connected;
    public int state;
    public final ObserverRegistrationTask unbindingCallback;

    public ServiceConnector3(Context context, String mName, Intent mIntent, BindingInfo bindingInfo, Executor executor) {
        // A null executor throws before any field is set.
        NullCheck.checkParameter(executor, "executor");
        this.action = mName;
        this.bindingInfo = bindingInfo;
        this.executor = executor;
        // The binding is made on the application context, so it is not tied to the lifetime of an
        // activity passed in.
        this.context = context.getApplicationContext();
        this.connection = new ServiceConnectionHelper(this);
        this.connected = new AtomicBoolean(false);
        this.serviceConnection = new ServiceCallbackBinder(this, 0);
        this.bindingCallback = new ObserverRegistrationTask(this, 0);
        this.unbindingCallback = new ObserverRegistrationTask(this, 1);
        // The table names are the keys of bindingInfo.map, copied into an array for the observer.
        Set setKeySet = bindingInfo.map.keySet();
        String[] strArr = (String[]) setKeySet.toArray(new String[0]);
        this.receiver = new TableInvalidationObserver(this, strArr);
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if needed; bindService is
        // the last step, after every field it may use has been set.
        this.context.bindService(mIntent, this.serviceConnection, 1);
    }
}
