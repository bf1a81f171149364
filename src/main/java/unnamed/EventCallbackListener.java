/*
 * Merges Player.Listener with both transfer callback interfaces, adding no members.
 */
package unnamed;

import androidx.media3.common.Player;

public interface EventCallbackListener extends Player.Listener, TransferObserver, TransferListener {
}
