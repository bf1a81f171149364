/*
 * Abstract Binder base for DataBusInterface implementations; its static defaultCode is 0.
 */
package unnamed;

import android.os.Binder;

public abstract class RemoteServiceStub2 extends Binder implements DataBusInterface {
    public static final int defaultCode;

    static {
        defaultCode = 0;
    }
}
