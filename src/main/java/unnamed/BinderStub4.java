/*
 * Abstract Binder base implementing BrainApiHolder, exposing a constant DEFAULT_VALUE of 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub4 extends Binder implements BrainApiHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
