package unnamed;

import android.os.IInterface;

/**
 * Binder interface marker with no methods of its own.
 */
public interface RemoteServiceInterface2 extends IInterface {
}
