/*
 * Wraps a binder so it can be handed out as a result receiver: asBinder returns whatever binder
 * the public field holds at that moment, including null if it was never set.
 */
package unnamed;

import android.os.IBinder;

public final class AiBinderProxy implements IResultReceiver {
    public IBinder binder;
    public AiBinderProxy() {
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
