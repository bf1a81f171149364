/*
 * A binder interface that declares no methods of its own.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteVoiceService extends IInterface {
}
