package unnamed;

import android.os.IInterface;

/**
 * Binder interface marker with no methods of its own.
 * Adds nothing beyond IInterface, whose only method is asBinder.
 */
public interface RemoteServiceInterface2 extends IInterface {
}
