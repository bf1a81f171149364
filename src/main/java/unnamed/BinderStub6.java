/*
 * Abstract Binder base for RemoteServiceInterface with transaction code fixed at 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub6 extends Binder implements RemoteServiceInterface {
    public static final int transactionCode;

    static {
        transactionCode = 0;
    }
}
