/*
 * Exposes a settable IBinder through IInterface; asBinder returns binder, possibly null.
 */
package unnamed;

import android.os.IInterface;

import android.os.IBinder;

public final class BinderWrapper2 implements IInterface {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
