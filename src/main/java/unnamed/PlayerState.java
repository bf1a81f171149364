/*
 * Immutable snapshot of the player's playback state. Each with method returns a new PlayerState
 * that copies every field from this one except those passed as arguments. createInitial builds the
 * starting snapshot with an empty timeline and empty track groups, the shared unset period for
 * both period IDs, and zero positions. The three volatile position fields are the only non-final
 * ones; a copy captures their values when it is made, so later writes to the original do not reach
 * it.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.common.collect.ImmutableList;

import java.util.List;

/** Represents the playback state of the player. */
public final class PlayerState {

/**
 * Built around a fresh Object, so no other period's uid matches it; createInitial uses it for both
 * period IDs.
 */
public static final MediaPeriodId UNSET_PERIOD =
new MediaPeriodId(new Object());

// Immutable public state.
public final Timeline timeline;
public final MediaPeriodId periodId;
public final long requestedPositionUs;
public final long durationUs;
/**
 * createInitial starts this at 1, and only withPlaybackState replaces it.
 */
public final int playbackState;
public final PlaybackException playbackError;
public final boolean isLoading;
public final TrackGroupArray trackGroups;
public final SlotArrays trackSelectorResult;
public final List staticMetadata;
public final MediaPeriodId loadingPeriodId;
public final boolean playWhenReady;
public final int playbackSuppressionReason;
public final PlaybackParameters playbackParameters;

// Mutable internal state.
public volatile long bufferedPositionUs;
public volatile long totalBufferedDurationUs;
public volatile long positionUs;

/**
 * Every with method passes this through unchanged, so only the constructor sets it.
 */
public final boolean isSeeking;

public PlayerState(
Timeline timeline,
MediaPeriodId periodId,
long requestedPositionUs,
long durationUs,
int playbackState,
PlaybackException playbackError,
boolean isLoading,
TrackGroupArray trackGroups,
SlotArrays trackSelectorResult,
List staticMetadata,
MediaPeriodId loadingPeriodId,
boolean playWhenReady,
int playbackSuppressionReason,
PlaybackParameters playbackParameters,
long bufferedPositionUs,
long totalBufferedDurationUs,
long positionUs,
boolean isSeeking) {
// Fields are stored as given, without checks or copies; staticMetadata keeps the caller's list
// object.
this.timeline = timeline;
this.periodId = periodId;
this.requestedPositionUs = requestedPositionUs;
this.durationUs = durationUs;
this.playbackState = playbackState;
this.playbackError = playbackError;
this.isLoading = isLoading;
this.trackGroups = trackGroups;
this.trackSelectorResult = trackSelectorResult;
this.staticMetadata = staticMetadata;
this.loadingPeriodId = loadingPeriodId;
this.playWhenReady = playWhenReady;
this.playbackSuppressionReason = playbackSuppressionReason;
this.playbackParameters = playbackParameters;
this.bufferedPositionUs = bufferedPositionUs;
this.totalBufferedDurationUs = totalBufferedDurationUs;
this.positionUs = positionUs;
this.isSeeking = isSeeking;
}

/** Creates the initial player state with the given track selector result. */
public static PlayerState createInitial(SlotArrays emptyTrackSelectorResult) {
MediaPeriodId unsetPeriod;
return new PlayerState(Timeline.EMPTY,
unsetPeriod = UNSET_PERIOD,
/* requestedPositionUs= */ -9223372036854775807L,
/* durationUs= */ 0L,
/* playbackState= */ 1,
/* playbackError= */ null,
/* isLoading= */ false,
TrackGroupArray.EMPTY,
emptyTrackSelectorResult,
ImmutableList.of(),
unsetPeriod,
/* playWhenReady= */ false,
/* playbackSuppressionReason= */ 0,
PlaybackParameters.DEFAULT,
/* bufferedPositionUs= */ 0L,
/* totalBufferedDurationUs= */ 0L,
/* positionUs= */ 0L,
/* isSeeking= */ false);
}

// Public methods.

/** Returns a copy with the loading period ID set to the given value. */
public final PlayerState withPeriodId(MediaPeriodId loadingPeriodId) {
// Only loadingPeriodId changes; periodId stays as it was.
return new PlayerState(
timeline,
periodId,
requestedPositionUs,
durationUs,
playbackState,
playbackError,
isLoading,
trackGroups,
trackSelectorResult,
staticMetadata,
loadingPeriodId,
playWhenReady,
playbackSuppressionReason,
playbackParameters,
bufferedPositionUs,
totalBufferedDurationUs,
positionUs,
isSeeking);
}

/**
* Returns a copy with position info updated from the given current media period and position
* information.
*/
public final PlayerState withUpdatedPosition(
MediaPeriodId periodId,
long positionUs,
long requestedPositionUs,
long durationUs,
long totalBufferedDurationUs,
TrackGroupArray trackGroups,
SlotArrays trackSelectorResult,
List staticMetadata) {
// bufferedPositionUs is carried over, while totalBufferedDurationUs and the other position fields
// come from the arguments.
return new PlayerState(
timeline,
periodId,
requestedPositionUs,
durationUs,
playbackState,
playbackError,
isLoading,
trackGroups,
trackSelectorResult,
staticMetadata,
loadingPeriodId,
playWhenReady,
playbackSuppressionReason,
playbackParameters,
bufferedPositionUs,
totalBufferedDurationUs,
positionUs,
isSeeking);
}

/**
* Returns a copy with the given playWhenReady and playback suppression reason.
*/
public final PlayerState withPlayWhenReady(
int playbackSuppressionReason, boolean playWhenReady) {
// The arguments come in the reverse of the constructor's order, suppression reason first; both
// fields are replaced together.
return new PlayerState(
timeline,
periodId,
requestedPositionUs,
durationUs,
playbackState,
playbackError,
isLoading,
trackGroups,
trackSelectorResult,
staticMetadata,
loadingPeriodId,
playWhenReady,
playbackSuppressionReason,
playbackParameters,
bufferedPositionUs,
totalBufferedDurationUs,
positionUs,
isSeeking);
}

/** Returns a copy with the given playback error. */
public final PlayerState withPlaybackError(PlaybackException playbackError) {
// Passing null clears a stored error, since the field is replaced exactly as given.
return new PlayerState(
timeline,
periodId,
requestedPositionUs,
durationUs,
playbackState,
playbackError,
isLoading,
trackGroups,
trackSelectorResult,
staticMetadata,
loadingPeriodId, playWhenReady,
playbackSuppressionReason,
playbackParameters,
bufferedPositionUs,
totalBufferedDurationUs,
positionUs,
isSeeking);
}

/** Returns a copy with the given playback parameters. */
public final PlayerState withPlaybackParameters(
PlaybackParameters playbackParameters) {
// Only the parameters change; positions and period IDs are copied as they are.
return new PlayerState(
timeline,
periodId,
requestedPositionUs,
durationUs,
playbackState,
playbackError,
isLoading,
trackGroups,
trackSelectorResult,
staticMetadata,
loadingPeriodId,
playWhenReady,
playbackSuppressionReason,
playbackParameters,
bufferedPositionUs,
totalBufferedDurationUs,
positionUs,
isSeeking);
}

/** Returns a copy with the given playbackState. */
public final PlayerState withPlaybackState(
int playbackState) {
// Only the state value changes; the error, loading flag and positions are kept, so callers must
// update those separately.
return new PlayerState(
timeline,
periodId,
requestedPositionUs,
durationUs,
playbackState,
playbackError,
isLoading,
trackGroups,
this.trackSelectorResult,
staticMetadata,
loadingPeriodId, playWhenReady,
playbackSuppressionReason,
playbackParameters,
bufferedPositionUs,
totalBufferedDurationUs,
positionUs,
isSeeking);
}

/** Returns a copy with the given timeline. */
public final PlayerState withTimeline(Timeline timeline) {
// Period IDs and positions are copied unchanged alongside the new timeline.
return new PlayerState(
timeline,
periodId,
requestedPositionUs,
durationUs,
playbackState,
playbackError,
isLoading,
trackGroups,
trackSelectorResult,
staticMetadata,
loadingPeriodId,
playWhenReady,
playbackSuppressionReason,
this.playbackParameters,
bufferedPositionUs,
totalBufferedDurationUs,
positionUs,
isSeeking);
}

}
