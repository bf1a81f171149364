/*
 * Abstract Binder base for IpcInterface implementations, with a zero flag constant.
 */
package unnamed;

import android.os.Binder;

public abstract class ServiceBinderBase extends Binder implements IpcInterface {
    public static final int NO_FLAGS = 0;
}
