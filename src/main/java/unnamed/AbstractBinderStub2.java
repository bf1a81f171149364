/*
 * Abstract platform Binder base for BinderInterface implementations that exposes a default code of
 * zero.
 */
package unnamed;

import android.os.Binder;

public abstract class AbstractBinderStub2 extends Binder implements BinderInterface {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }
}
