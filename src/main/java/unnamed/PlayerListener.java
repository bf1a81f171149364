/*
 * Player event listener for ExoPlayer callbacks such as playback state, media transitions, tracks,
 * cues, metadata, volume and errors. Every method has an empty default body, so an implementation
 * overrides only the events it cares about and the rest are ignored. Parameters use ExoPlayer
 * types plus the project's own PlaybackParameters and TrackGroupList.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player.PositionInfo;
import com.google.android.exoplayer2.text.CueGroup;

public interface PlayerListener {
    default void onAudioAttributesChanged(com.google.android.exoplayer2.audio.AudioAttributes audioAttributes) {
    }

    default void onAvailableCommandsChanged(com.google.android.exoplayer2.Player.Commands availableCommands) {
    }

    /**
     * The two onCues overloads are independent defaults, one taking a CueGroup and one a raw List;
     * overriding one does not route calls to the other.
     */
    default void onCues(CueGroup parcelableItemList) {
    }

    default void onCues(List list) {
    }

    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    default void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    /**
     * Receives the player and the set of events together; with the empty default, grouped
     * notifications are dropped unless overridden.
     */
    default void onEvents(Player player, Player.Events events) {
    }

    default void onIsLoadingChanged(boolean isLoading) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onLoadingChanged(boolean isLoading) {
    }

    default void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    default void onMetadata(Metadata metadata) {
    }

    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    default void onPlaybackStateChanged(int playbackState) {
    }

    default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    default void onPlayerError(PlaybackException error) {
    }

    default void onPlayerErrorChanged(PlaybackException error) {
    }

    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    default void onPositionDiscontinuity(int reason) {
    }

    /**
     * Separate from the single-int onPositionDiscontinuity above, this overload also gets the old
     * and new PositionInfo; each must be overridden on its own.
     */
    default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onSeekProcessed() {
    }

    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    default void onSurfaceSizeChanged(int width, int height) {
    }

    default void onTimelineChanged(Timeline timeline, int reason) {
    }

    default void onTrackSelectionParametersChanged(com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters) {
    }

    default void onTracksChanged(TrackGroupList tracks) {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    default void onVolumeChanged(float volume) {
    }
}
