package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * An IInterface implementation that wraps a raw IBinder.
 */
public final class RemoteServiceBinder implements IInterface {
    /**
     * asBinder returns the wrapped binder unchanged.
     */
    public final IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public RemoteServiceBinder(IBinder iBinder) {
        binder = iBinder;
    }
}
