/*
 * asBinder returns the public remote field, which is null until something assigns it.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy implements IRemoteService {

    public IBinder remote;
    
    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
