/*
 * Delivers one listener event built from a PlaybackInfo snapshot: invoke casts the listener to
 * Player.Listener and calls the callback selected by eventType, passing the matching field of the
 * snapshot.
 */
package unnamed;

public final class PlayerListenerEvent implements ListenerSet.Event {
    public final int eventType;
    public final PlaybackInfo state;

    public PlayerListenerEvent(PlaybackInfo state, int eventType) {
        this.eventType = eventType;
        this.state = state;
    }

    @Override
    public void invoke(Object listener) {
        int i = this.eventType;
        PlaybackInfo state = this.state;
        Player.Listener listener3 = (Player.Listener) listener;

        // Codes 0 to 7 map to fixed callbacks, with 6 firing both onLoadingChanged and
        // onIsLoadingChanged on the same flag and 7 passing playWhenReady with playbackState;
        // every other code falls to onPlaybackStateChanged.
        switch (i) {
            case 0:

                listener3.onPlaybackSuppressionReasonChanged(state.playbackSuppressionReason);
                return;
            case 1:
                // Playing is derived from the whole snapshot by ExoPlayerImpl.isPlaying rather
                // than read from a single field.
                listener3.onIsPlayingChanged(ExoPlayerImpl.isPlaying(state));
                return;
            case 2:
                listener3.onPlaybackParametersChanged(state.playbackParameters);
                return;
            case 3:
                listener3.onPlayerErrorChanged(state.playbackError);
                return;
            case 4:
                listener3.onPlayerError(state.playbackError);
                return;
            case 5:
                listener3.onTracksChanged(state.trackSelectorResult.tracks);
                return;
            case 6:
                listener3.onLoadingChanged(state.isLoading);
                listener3.onIsLoadingChanged(state.isLoading);
                return;
            case 7:
                listener3.onPlayerStateChanged(state.playWhenReady, state.playbackState);
                return;
            default:
                listener3.onPlaybackStateChanged(state.playbackState);
                return;
        }
    }
}
