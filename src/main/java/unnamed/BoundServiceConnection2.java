/*
 * A marker type that adds nothing to Android's ServiceConnection callbacks.
 */
package unnamed;

import android.content.ServiceConnection;

public interface BoundServiceConnection2 extends ServiceConnection {
}
