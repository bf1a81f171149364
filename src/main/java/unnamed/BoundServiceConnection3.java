/*
 * Marker interface that adds no members to Android's ServiceConnection.
 */
package unnamed;

import android.content.ServiceConnection;

public interface BoundServiceConnection3 extends ServiceConnection {
}
