/*
 * Delivers one player event to each listener of a media3 ListenerSet. Kind 0 sends a timeline
 * change and any other kind sends a play-when-ready change, both with the stored reason.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;

public final class PlayerEventDispatcher implements ListenerSet.Event {
    public final int kind;
    public final PlayerState playerState;
    public final int reason;

    /**
     * The constructor takes reason, kind and state, an order unlike the field order.
     */
    public PlayerEventDispatcher(int reason, int kind, PlayerState playerState) {
        this.kind = kind;
        this.playerState = playerState;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((androidx.media3.common.Player.Listener) obj).onTimelineChanged(playerState.timeline, reason);
                return;
            default:
                ((androidx.media3.common.Player.Listener) obj).onPlayWhenReadyChanged(playerState.playWhenReady, reason);
                return;
        }
    }
}
