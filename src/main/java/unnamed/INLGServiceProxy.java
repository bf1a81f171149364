package unnamed;

import android.os.IBinder;

/**
 * The NLG service of another process (INLGServiceStub.asInterface wraps its binder); NlgClient writes its calls on
 * binder.
 */
public final class INLGServiceProxy implements ConnectionCallback {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
