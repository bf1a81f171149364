package unnamed;

import android.os.IInterface;

/**
 * Type that AbstractBinderStub2 implements: a remote service binder interface (IInterface); no method of its own is called.
 */
public interface BinderInterface extends IInterface {
}
