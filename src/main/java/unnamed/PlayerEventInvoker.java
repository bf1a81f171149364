/*
 * Delivers one kind of player event, chosen by eventType, to a listener, using values from a
 * captured PlayerSnapshot. invoke casts the listener to the ExoPlayer Player.Listener interface
 * and calls the callback that matches the code, so a listener of another type fails with a
 * ClassCastException.
 */
package unnamed;

public final class PlayerEventInvoker implements Consumer0 {
    public final int eventType;
    public final PlayerSnapshot state;

    public PlayerEventInvoker(PlayerSnapshot playerSnapshot, int eventType) {
        this.eventType = eventType;
        this.state = playerSnapshot;
    }

    @Override // unnamed.Consumer0
    public final void invoke(Object listener) {
        int type = this.eventType;
        PlayerSnapshot playerSnapshot = this.state;
        switch (type) {
            // Codes 0 to 7 each pick one callback; any other code, not only 8, delivers the
            // playback state.
            case 0:
                ((com.google.android.exoplayer2.Player.Listener) listener).onPlaybackSuppressionReasonChanged(playerSnapshot.playbackSuppressionReason);
                break;
            // Whether the player is playing is computed from the snapshot by PlayerCore, not read
            // from a field.
            case 1:
                ((com.google.android.exoplayer2.Player.Listener) listener).onIsPlayingChanged(PlayerCore.isPlaying(playerSnapshot));
                break;
            case 2:
                ((com.google.android.exoplayer2.Player.Listener) listener).onPlaybackParametersChanged(playerSnapshot.playbackParameters);
                break;
            case 3:
                ((com.google.android.exoplayer2.Player.Listener) listener).onPlayerErrorChanged(playerSnapshot.playerError);
                break;
            case 4:
                ((com.google.android.exoplayer2.Player.Listener) listener).onPlayerError(playerSnapshot.playerError);
                break;
            case 5:
                ((com.google.android.exoplayer2.Player.Listener) listener).onTracksChanged(playerSnapshot.trackSelection.tracks);
                break;
            // Loading is sent twice with the same value, through the older onLoadingChanged and
            // through onIsLoadingChanged.
            case 6:
                com.google.android.exoplayer2.Player.Listener playerListener = (com.google.android.exoplayer2.Player.Listener) listener;
                playerListener.onLoadingChanged(playerSnapshot.isLoading);
                playerListener.onIsLoadingChanged(playerSnapshot.isLoading);
                break;
            case 7:
                ((com.google.android.exoplayer2.Player.Listener) listener).onPlayerStateChanged(playerSnapshot.playWhenReady, playerSnapshot.playbackState);
                break;
            default:
                ((com.google.android.exoplayer2.Player.Listener) listener).onPlaybackStateChanged(playerSnapshot.playbackState);
                break;
        }
    }
}
