/*
 * Listener action that forwards a player state change to one ExoPlayer Player.Listener. Mode 0
 * reports the timeline change and any other mode reports the play-when-ready change, each with the
 * stored reason.
 */
package unnamed;

public final class EventDispatchAction implements Consumer0 {
    public final int mode;

    public final PlayerState state;
    public final int reason;

    public EventDispatchAction(int reason, int mode, PlayerState state) {
        this.mode = mode;
        this.state = state;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object obj) {
        // obj must be a Player.Listener; any other object fails the cast with ClassCastException.
        switch (this.mode) {
            case 0:
                ((com.google.android.exoplayer2.Player.Listener) obj).onTimelineChanged(this.state.timeline, this.reason);
                return;
            default:
                ((com.google.android.exoplayer2.Player.Listener) obj).onPlayWhenReadyChanged(this.state.playWhenReady, this.reason);
                return;
        }
    }
}
