/*
 * Binder interface that declares no methods beyond those of IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface DataBusInterface extends IInterface {}
