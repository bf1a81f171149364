/*
 * Abstract Binder base implementing RemoteInterface, with DEFAULT_CODE set to zero.
 */
package unnamed;

import android.os.Binder;

public abstract class AbstractBinderStub extends Binder implements RemoteInterface {
    public static final int DEFAULT_CODE = 0;
}
