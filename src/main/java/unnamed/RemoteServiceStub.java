/*
 * Binder base class implementing IRemoteService, with a static transaction code set to 0.
 */
package unnamed;

import android.os.Binder;

public abstract class RemoteServiceStub extends Binder implements IRemoteService {
    public static final int defaultTransactionCode;

    static {
        defaultTransactionCode = 0;
    }
}
