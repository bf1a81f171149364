/*
 * Extends the platform binder IInterface and adds no methods.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteInterface2 extends IInterface {
}
