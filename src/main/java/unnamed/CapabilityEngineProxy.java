package unnamed;

import android.os.IBinder;

/**
 * Client side of the capability service: holds the remote binder that the transactions go to.
 */
public final class CapabilityEngineProxy implements CapabilityEngine {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
