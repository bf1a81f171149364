/*
 * Each callback builds an event time, and sendEvent then stores it in eventTimes under the event
 * flag and hands a small consumer object to the ListenerSet. Event times come from one of three
 * places: the selector's primary media period for most player events, its tertiary period for
 * audio, video, volume and surface events, or the window index and period id passed in by load and
 * DRM callbacks. generateEventTime pairs the event's own timeline, window and position with a
 * snapshot of the player's current timeline, window, position and buffered duration. setPlayer
 * must run before any callback that builds an event time, because those dereference the player.
 * Timeline and discontinuity callbacks refresh the selector before reading it.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.hihonor.feed.net.model.PositionInfo;

import com.google.common.base.Preconditions;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.metadata.Metadata;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Timeline.Period;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.text.CueGroup;

/**
 * Turns player, load and DRM callbacks into listener events. Each event carries an AnalyticsListener.EventTime. The
 * most recent AnalyticsListener.EventTime for each event flag is kept in eventTimes.
 */
public final class PlayerAnalyticsCollector implements AndroidLifecycleEvent.EventListener0 {
    /**
     * Cast to Clock to create the handler; generateEventTime uses that cast only as a check and
     * reads the time from SystemClock.elapsedRealtime.
     */
    public final SharedLock2 clock;
    /**
     * Created by setPlayer from the clock for the looper it is given.
     */
    public HandlerMessenger handler;
    /**
     * Replaced by setPlayer with a set bound to the player's looper that keeps the same listener
     * collection.
     */
    public ListenerSet listeners;
    /**
     * Scratch Period filled by getPeriodByUid in getEventTimeForMediaPeriod; its contents are
     * valid only until the next lookup.
     */
    public final Period period;
    public Player player;
    /**
     * Cleared when a position discontinuity arrives with reason 1.
     */
    public boolean isSeeking;
    /**
     * Tracks media period candidates: primary drives getCurrentEventTime, tertiary drives
     * getLastEventTime, and resultMap maps a period id to the timeline it belongs to.
     */
    public final CandidateSelector mediaPeriodQueue;
    /**
     * Scratch window that generateEventTime fills to read a window's default position.
     */
    public final Timeline.Window window;
    /**
     * Maps each event flag to the last event time sent with it; every send overwrites it, so a
     * flag shared by several callbacks, such as 27, 10 or -1, keeps only the latest.
     */
    public final SparseArray eventTimes;

    @Override
    public final void onCues(List list) {
        AnalyticsListener.EventTime currentEventTime = getCurrentEventTime();
        // Both cue callbacks use flag 27 but different ListenerEvent kinds, 27 here and 25 for the
        // CueGroup variant.
        sendEvent(currentEventTime, 27, new ListenerEvent(27, currentEventTime, list));
    }

    /**
     * Left empty; the three-argument variant carries the positions and sends the event.
     */
    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onPositionDiscontinuity(PositionInfo oldExtendedPosition, PositionInfo extendedPositionInfo, int reason) {
        // Reason 1 ends a pending seek by clearing isSeeking.
        if (reason == 1) {
            this.isSeeking = false;
        }
        Player player = this.player;
        player.getClass();
        CandidateSelector mediaPeriodQueue = this.mediaPeriodQueue;
        // The primary period is recomputed from the player first, so the event time built below
        // reflects the position after the jump.
        mediaPeriodQueue.primary = CandidateSelector.findBestMatch(player, mediaPeriodQueue.candidates, mediaPeriodQueue.secondary, mediaPeriodQueue.source);
        AnalyticsListener.EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 11, new ActionDispatcher(currentEventTime, reason, oldExtendedPosition, extendedPositionInfo, 1));
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        AnalyticsListener.EventTime currentEventTime = getCurrentEventTime();
        // Uses flag 27 like the List variant, so both cue forms share one slot in eventTimes.
        sendEvent(currentEventTime, 27, new ListenerEvent(25, currentEventTime, cueGroup));
    }

    public PlayerAnalyticsCollector(SharedLock2 shareConstant) {
        // Throws NullPointerException when the clock is null.
        shareConstant.getClass();
        clock = shareConstant;
        int sdkInt = BinarySearch.sdkInt;
        // The initial listener set binds to the calling thread's looper, or to the main looper
        // when the thread has none; player stays null until setPlayer.
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            myLooper = Looper.getMainLooper();
        }
        this.listeners = new ListenerSet(myLooper, shareConstant, new CodeConstant(21));
        this.period = new Period();
        this.window = new Timeline.Window();
        this.mediaPeriodQueue = new CandidateSelector(this.period);
        this.eventTimes = new SparseArray<>();
    }

    /**
     * Event time for the selector's primary media period, which may be null and then falls back to
     * the player's current window.
     */
    public final AnalyticsListener.EventTime getCurrentEventTime() {
        return getEventTimeForMediaPeriod(this.mediaPeriodQueue.primary);
    }

    /**
     * When resultMap knows the id, uses that period's own timeline and finds its window through
     * getPeriodByUid; otherwise falls back to the player's current window with no period id.
     */
    public final AnalyticsListener.EventTime getEventTimeForMediaPeriod(KeyedValue2 mediaPeriodId) {
        this.player.getClass();
        Timeline windowTimeline;
        if (mediaPeriodId == null) {
            windowTimeline = null;
        } else {
            windowTimeline = (Timeline) this.mediaPeriodQueue.resultMap.get(mediaPeriodId);
        }
        if (mediaPeriodId != null && windowTimeline != null) {
            return generateEventTime(windowTimeline, windowTimeline.getPeriodByUid(mediaPeriodId.periodUid, period).windowIndex, mediaPeriodId);
        }
        int windowIndex = ((ExoPlayer) this.player).getCurrentWindowIndex();
        Timeline currentTimeline = ((ExoPlayer) this.player).getCurrentTimeline();
        // A window index past the end, such as index 3 in a timeline of 3 windows, produces an
        // event on Timeline.EMPTY.
        return generateEventTime(windowIndex >= currentTimeline.getWindowCount() ? Timeline.EMPTY : currentTimeline, windowIndex, null);
    }

    @Override
    public final void onLoadError(int windowIndex, KeyedValue2 mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext, IOException error, boolean wasCanceled) {
        // Load and DRM callbacks are timed by the window and period they report, not by the
        // selector.
        AnalyticsListener.EventTime eventTimeForWindow = getEventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1003, new MigrateIndexTask(eventTimeForWindow, loadEventInfo, mediaLoadContext, error, wasCanceled, 2));
    }

    /**
     * Builds an event time from the given timeline, window and period, adding the player's current
     * timeline, window, period, position and buffered duration at the moment of the call.
     */
    public final AnalyticsListener.EventTime generateEventTime(Timeline timeline, int windowIndex, KeyedValue2 mediaPeriodId) {
        long positionUs;
        // An empty timeline cannot hold a period, so the id is dropped and the event is treated as
        // content.
        KeyedValue2 eventMediaPeriodId = timeline.isEmpty() ? null : mediaPeriodId;
        ((Clock) this.clock).getClass();
        long realtimeMs = SystemClock.elapsedRealtime();
        // Live player positions are used only when the event's timeline and window match the ones
        // the player is on.
        boolean isInTimeline = timeline.equals(((ExoPlayer) this.player).getCurrentTimeline()) && windowIndex == ((ExoPlayer) this.player).getCurrentWindowIndex();
        if (eventMediaPeriodId == null || !eventMediaPeriodId.isAd()) {
            if (isInTimeline) {
                positionUs = ((ExoPlayer) this.player).getContentPosition();
            } else if (!timeline.isEmpty()) {
                // For a content event elsewhere, the window's default position is read and passed
                // through BinarySearch.toMillis.
                positionUs = BinarySearch.toMillis(timeline.getWindow(windowIndex, this.window, 0L).defaultPositionUs);
            } else {
                positionUs = 0;
            }
        } else if (isInTimeline && ((ExoPlayer) this.player).getCurrentAdGroupIndex() == eventMediaPeriodId.adGroupIndex && ((ExoPlayer) this.player).getCurrentAdIndexInAdGroup() == eventMediaPeriodId.adIndexInAdGroup) {
            positionUs = ((ExoPlayer) this.player).getCurrentPosition();
        } else {
            positionUs = 0;
        }
        KeyedValue2 currentMediaPeriodId = this.mediaPeriodQueue.primary;
        Timeline currentTimeline = ((ExoPlayer) this.player).getCurrentTimeline();
        int currentWindowIndex = ((ExoPlayer) this.player).getCurrentWindowIndex();
        long currentPosition = ((ExoPlayer) this.player).getCurrentPosition();
        ExoPlayer exoPlayer = (ExoPlayer) this.player;
        // verifyState runs before playbackInfo is read for the total buffered duration.
        exoPlayer.verifyState();
        long totalBufferedDurationMs = BinarySearch.toMillis(exoPlayer.playbackInfo.totalBufferedDurationUs);
        return new AnalyticsListener.EventTime(realtimeMs, timeline, windowIndex, eventMediaPeriodId, positionUs, currentTimeline, currentWindowIndex, currentMediaPeriodId, currentPosition, totalBufferedDurationMs);
    }

    /**
     * A known period id goes through getEventTimeForMediaPeriod. An unknown id is paired with
     * Timeline.EMPTY, so generateEventTime drops it, and the position is 0 unless the player's
     * timeline is also empty at that window. A null id uses the player's timeline when the index
     * is in range.
     */
    public final AnalyticsListener.EventTime getEventTimeForWindow(int windowIndex, KeyedValue2 mediaPeriodId) {
        AnalyticsListener.EventTime eventTimeForMediaPeriod;
        this.player.getClass();
        if (mediaPeriodId != null) {
            if (this.mediaPeriodQueue.resultMap.get(mediaPeriodId) != null) {
                eventTimeForMediaPeriod = getEventTimeForMediaPeriod(mediaPeriodId);
            } else {
                eventTimeForMediaPeriod = generateEventTime(Timeline.EMPTY, windowIndex, mediaPeriodId);
            }
        } else {
            Timeline timeline = ((ExoPlayer) this.player).getCurrentTimeline();
            eventTimeForMediaPeriod = generateEventTime(windowIndex >= timeline.getWindowCount() ? Timeline.EMPTY : timeline, windowIndex, null);
        }
        return eventTimeForMediaPeriod;
    }

    /**
     * Event time for the selector's tertiary period, used for audio attributes, skip-silence,
     * surface size, video size and volume events.
     */
    public final AnalyticsListener.EventTime getLastEventTime() {
        return getEventTimeForMediaPeriod(this.mediaPeriodQueue.tertiary);
    }

    @Override
    public final void onLoadStarted(int windowIndex, KeyedValue2 mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext) {
        AnalyticsListener.EventTime eventTimeForWindow = getEventTimeForWindow(windowIndex, mediaPeriodId);
        // Load callbacks use flags 1000 to 1004 and DRM callbacks 1022 to 1027, and LoadEvent's
        // last argument tells started, canceled and completed apart.
        sendEvent(eventTimeForWindow, 1000, new LoadEvent(eventTimeForWindow, loadEventInfo, mediaLoadContext, 0));
    }

    public final void sendEvent(AnalyticsListener.EventTime eventTime, int eventFlag, Consumer0 consumer0) {
        // The time is stored before dispatch and replaces any earlier time for the same flag,
        // including -1.
        this.eventTimes.put(eventFlag, eventTime);
        this.listeners.sendEvent(eventFlag, consumer0);
    }

    @Override
    public final void onDrmSessionError(int windowIndex, KeyedValue2 mediaPeriodId, Exception error) {
        AnalyticsListener.EventTime eventTimeForWindow = getEventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1024, new ErrorEvent(eventTimeForWindow, error, 3));
    }

    @Override
    public final void onLoadCompleted(int windowIndex, KeyedValue2 mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext) {
        AnalyticsListener.EventTime eventTimeForWindow = getEventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1001, new LoadEvent(eventTimeForWindow, loadEventInfo, mediaLoadContext, 2));
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, KeyedValue2 mediaPeriodId) {
        AnalyticsListener.EventTime eventTimeForWindow = getEventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1023, new ActionConsumer2(eventTimeForWindow, 4));
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, KeyedValue2 mediaPeriodId, int state) {
        AnalyticsListener.EventTime eventTimeForWindow = getEventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1022, new BundleCreator(eventTimeForWindow, state, 4));
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, KeyedValue2 mediaPeriodId, MediaLoadContext mediaLoadContext) {
        AnalyticsListener.EventTime eventTimeForWindow = getEventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1004, new ListenerEvent(23, eventTimeForWindow, mediaLoadContext));
    }

    public final void setPlayer(Player player, Looper looper) {
        // Throws IllegalStateException unless no player is set yet or the selector holds no
        // candidates, so a player can only be replaced while the candidate queue is empty.
        Preconditions.checkState(this.player == null || this.mediaPeriodQueue.candidates.isEmpty());
        player.getClass();
        this.player = player;
        this.handler = ((Clock) this.clock).createHandler(looper, null);
        ListenerSet listeners = this.listeners;
        ListenerEvent listenerEvent = new ListenerEvent(21, this, player);
        SharedLock2 shareConstant = (SharedLock2) listeners.clock;
        // The new set reuses the old listener collection and clock on the new looper, so listeners
        // added before setPlayer are kept.
        this.listeners = new ListenerSet((CopyOnWriteArraySet) listeners.queue, looper, shareConstant, listenerEvent);
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, KeyedValue2 mediaPeriodId) {
        AnalyticsListener.EventTime eventTimeForWindow = getEventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1027, new ActionConsumer2(eventTimeForWindow, 2));
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        AnalyticsListener.EventTime lastEventTime = getLastEventTime();
        sendEvent(lastEventTime, 20, new ListenerEvent(29, lastEventTime, audioAttributes));
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 13, new ListenerEvent(24, eventTime, availableCommands));
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 29, new ListenerEvent(18, eventTime, deviceInfo));
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        // Volume and mute travel together in one ActionHandler2 under flag 30.
        sendEvent(eventTime, 30, new ActionHandler2(volume, eventTime, muted));
    }

    /**
     * Left empty, so no event is sent for the combined flags.
     */
    @Override
    public final void onEvents(Player player, EventFlags flags) {
    }

    @Override
    public final void onIsLoadingChanged(boolean state) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 3, new DispatchConsumer2(2, eventTime, state));
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 7, new DispatchConsumer2(1, eventTime, isPlaying));
    }

    /**
     * Left empty; loading changes are sent from onIsLoadingChanged under flag 3.
     */
    @Override
    public final void onLoadingChanged(boolean state) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 1, new SwitchDispatchTask(eventTime, mediaItem, reason, 3));
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 14, new ListenerEvent(19, eventTime, mediaMetadata));
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 28, new ListenerEvent(17, eventTime, metadata));
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean isPerformSelfUpdate, int state) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        // Flag 5 carries the new value and its state together in one ActionHandler2 of kind 2.
        sendEvent(eventTime, 5, new ActionHandler2(eventTime, isPerformSelfUpdate, state, 2));
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 12, new ListenerEvent(26, eventTime, playbackParameters));
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 4, new BundleCreator(eventTime, state, 0));
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 6, new BundleCreator(eventTime, reason, 1));
    }

    @Override
    public final void onPlayerError(PlaybackException playbackFailure) {
        ExoPlaybackException error = (ExoPlaybackException) playbackFailure;
        MediaPeriodId periodKey;
        AnalyticsListener.EventTime eventTime;
        // An error that names a media period is timed against that period, wrapped in a
        // KeyedValue2; otherwise the current primary period is used.
        if (error instanceof ExoPlaybackException && (periodKey = error.mediaPeriodId) != null) {
            eventTime = getEventTimeForMediaPeriod(new KeyedValue2(periodKey));
        } else {
            eventTime = getCurrentEventTime();
        }
        sendEvent(eventTime, 10, new PlayerErrorEvent(eventTime, error, 1));
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackFailure) {
        ExoPlaybackException error = (ExoPlaybackException) playbackFailure;
        MediaPeriodId periodKey;
        AnalyticsListener.EventTime eventTime;
        if (error instanceof ExoPlaybackException && (periodKey = error.mediaPeriodId) != null) {
            eventTime = getEventTimeForMediaPeriod(new KeyedValue2(periodKey));
        } else {
            eventTime = getCurrentEventTime();
        }
        // Uses flag 10 like onPlayerError but with PlayerErrorEvent kind 0 instead of 1, so
        // eventTimes keeps whichever of the two ran last.
        sendEvent(eventTime, 10, new PlayerErrorEvent(eventTime, error, 0));
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        // Sent under flag -1, which onSeekProcessed also uses.
        sendEvent(eventTime, -1, new ActionHandler2(eventTime, playWhenReady, state, 1));
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 8, new BundleCreator(eventTime, repeatMode, 2));
    }

    @Override
    public final void onSeekProcessed() {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, -1, new ActionConsumer2(eventTime, 1));
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 9, new DispatchConsumer2(0, eventTime, shuffleModeEnabled));
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        AnalyticsListener.EventTime lastEventTime = getLastEventTime();
        sendEvent(lastEventTime, 23, new DispatchConsumer2(3, lastEventTime, skipSilenceEnabled));
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        AnalyticsListener.EventTime lastEventTime = getLastEventTime();
        sendEvent(lastEventTime, 24, new SurfaceSizeEvent(lastEventTime, width, height, 1));
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        Player player = this.player;
        player.getClass();
        CandidateSelector mediaPeriodQueue = this.mediaPeriodQueue;
        // The primary period is recomputed and resultMap is rebuilt from the player's timeline
        // before the event time is read, so period lookups already use the new timeline.
        mediaPeriodQueue.primary = CandidateSelector.findBestMatch(player, mediaPeriodQueue.candidates, mediaPeriodQueue.secondary, mediaPeriodQueue.source);
        mediaPeriodQueue.buildResult(((ExoPlayer) player).getCurrentTimeline());
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        // BundleCreator kind 3 carries the timeline change reason under flag 0.
        sendEvent(eventTime, 0, new BundleCreator(eventTime, reason, 3));
    }

    @Override
    public final void onTrackSelectionParametersChanged(com.google.android.exoplayer2.trackselection.TrackSelectionParameters trackSelectionParameters) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 19, new ListenerEvent(20, eventTime, trackSelectionParameters));
    }

    @Override
    public final void onTracksChanged(TrackGroupList trackGroups) {
        AnalyticsListener.EventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 2, new ListenerEvent(22, eventTime, trackGroups));
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        AnalyticsListener.EventTime lastEventTime = getLastEventTime();
        sendEvent(lastEventTime, 25, new ListenerEvent(28, lastEventTime, videoSize));
    }

    @Override
    public final void onVolumeChanged(float volume) {
        AnalyticsListener.EventTime lastEventTime = getLastEventTime();
        sendEvent(lastEventTime, 22, new ConsumerAdapter2(lastEventTime, volume, 1));
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex, KeyedValue2 mediaPeriodId) {
        AnalyticsListener.EventTime eventTimeForWindow = getEventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1026, new ActionConsumer2(eventTimeForWindow, 6));
    }

    @Override
    public final void onLoadCanceled(int windowIndex, KeyedValue2 mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext) {
        AnalyticsListener.EventTime eventTimeForWindow = getEventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1002, new LoadEvent(eventTimeForWindow, loadEventInfo, mediaLoadContext, 1));
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex, KeyedValue2 mediaPeriodId) {
        AnalyticsListener.EventTime eventTimeForWindow = getEventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1025, new ActionConsumer2(eventTimeForWindow, 5));
    }
}
