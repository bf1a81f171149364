/*
 * Holds a remote binder and returns it from asBinder.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderHolder implements IServiceInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
