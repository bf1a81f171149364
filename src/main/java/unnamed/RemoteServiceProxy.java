/*
 * Holds a binder and returns it from asBinder. It is null until assigned.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy implements RemoteInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
