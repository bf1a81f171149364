/*
 * Abstract Binder base for IServiceInterface with a fixed interface version of 0.
 */
package unnamed;

import android.os.Binder;

public abstract class ServiceBinder extends Binder implements IServiceInterface {
    public static final int INTERFACE_VERSION;

    static {
        INTERFACE_VERSION = 0;
    }
}
