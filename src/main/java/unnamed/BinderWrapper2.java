package unnamed;

import android.os.IBinder;

public final class BinderWrapper2 implements RemoteBinderInterface {
    /**
     * Returned as is by asBinder, and null until assigned.
     */
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
