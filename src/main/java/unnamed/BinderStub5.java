/*
 * Abstract Binder base for a remote service interface, defining a default transaction code of
 * zero.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub5 extends Binder implements RemoteServiceInterface2, IInterface {
    public static final int DEFAULT_TRANSACTION;

    static {
        DEFAULT_TRANSACTION = 0;
    }
}
