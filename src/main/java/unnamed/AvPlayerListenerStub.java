/*
 * Player listener that adds no behaviour of its own to the interface.
 */
package unnamed;

import com.hihonor.mcs.media.avfoundation.player.AVFoundationPlayer;

public final class AvPlayerListenerStub implements AVFoundationPlayer.AVFoundationPlayerListener {
}
