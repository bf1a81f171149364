/*
 * Marker interface that extends Android's IInterface and adds no members.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
