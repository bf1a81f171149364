/*
 * A runnable that switches on a type code to run one of many small callbacks over a target and
 * payload pair. The callbacks cover serial task steps, state folding and event dispatch for two
 * player implementations, audio track release, DRM session acquisition, progressive period source
 * info and Room table invalidation. Each case casts target and payload to its own types, so a
 * mismatched pair throws ClassCastException. The constructor shown sets only type 5, and
 * releaseAudioTrack backs case 11.
 */
package unnamed;

import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import androidx.lifecycle.DispatchQueue;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Members of DispatchRunnable10 (kept out of the build): the constructor of type 5
 * (a StrictMode violation, which no file creates), the audio-track release helper and every case of run()
 * but 19 (a performance result listener, created by DisplayCallback); case 17 (Room's multi-instance table
 * invalidation, created only by TablesObserverStub, which only ServiceConnector3 creates and nothing creates:
 * the Room library the app uses runs its own) is among them. The moved cases are decompiled library internals (ExoPlayer and
 * its legacy player, a serial task runner, the ads SDK) whose types no file creates DispatchRunnable10 with.
 */
final class DispatchRunnable10LibraryCopies implements Runnable {
    /**
     * type picks the case in run(). payload and target are cast per case, and their roles can
     * swap: case 1 runs the payload on a target runner, while case 18 runs the target on a payload
     * runner.
     */
    private final int type;
    private final Object payload;
    private final Object target;
    /**
     * Builds type 5, so run() logs payload as the fragment name and then throws target.
     */
    public DispatchRunnable10LibraryCopies(String payload, StrictModeViolation target) {
        type = 5;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Flushes and releases the track. The finally block then opens the release signal before
     * touching the shared count, so a waiter is woken even when release throws. The count and
     * executor change only under AudioOutput.releaseLock. Example: with two releases pending, the
     * first leaves the count at 1 and keeps the executor; the second takes it to 0 and nulls it.
     */
    private final void releaseAudioTrack() {
        AudioTrack audioTrack = (AudioTrack) target;
        ReleaseSignal releaseSignal = (ReleaseSignal) payload;
        Object releaseLock = AudioOutput.releaseLock;
        try {
            audioTrack.flush();
            audioTrack.release();
        } finally {
            releaseSignal.open();
            synchronized (releaseLock) {
                // The last pending release shuts the shared executor down.
                if (--AudioOutput.pendingReleaseCount == 0) {
                    AudioOutput.releaseExecutor.shutdown();
                    AudioOutput.releaseExecutor = null;
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ads_mobile_sdk.qq1.a((ads_mobile_sdk.qq1) target, (String) payload);
                return;
            case 1:
                {
                    SerialTaskRunner runner = (SerialTaskRunner) target;
                    Runnable task = (Runnable) payload;
                    // The finally block makes the runner schedule its next task even when this one
                    // throws, so one failing task does not stall the queue. The exception still
                    // propagates after scheduling.
                    try {
                        task.run();
                    } finally {
                        runner.scheduleNext();
                    }
                    return;
                }
            case 2:
                {
                    androidx.constraintlayout.motion.widget.e transition =
                            (androidx.constraintlayout.motion.widget.e) target;
                    View[] views = (View[]) payload;
                    if (transition.p != -1) {
                        for (View view : views) {
                            view.setTag(transition.p, Long.valueOf(System.nanoTime()));
                        }
                    }
                    if (transition.q != -1) {
                        for (View view : views) {
                            view.setTag(transition.q, null);
                        }
                    }
                    return;
                }
            case 3:
                ((CoroutineLauncher) target).setTypeface((Typeface) payload);
                return;
            case 5:
                {
                    String fragmentName = (String) payload;
                    StrictModeViolation violation = (StrictModeViolation) target;
                    FragmentPolicy defaultPolicy = FragmentPolicyRegistry.defaultPolicy;
                    // Logs the violation with the fragment name and the penalty text joined by
                    // RuntimeHelpers.withPrefix, then throws the same violation object. This case
                    // therefore never returns normally.
                    Log.e("FragmentStrictMode",
                            RuntimeHelpers.withPrefix(fragmentName, "Policy violation with PENALTY_DEATH in "),
                            violation);
                    throw violation;
                }
            case 6:
                DispatchQueue.a((DispatchQueue) target, (Runnable) payload);
                return;
            case 7:
                {
                    // The source's result is read when the runnable runs, not when it is posted,
                    // so the callback sees whatever the source holds at that moment.
                    ResultSource source = (ResultSource) target;
                    ((ResultCallback) payload).onResult(source.getResult());
                    return;
                }
            case 8:
                {
                    PlayerImpl player = (PlayerImpl) target;
                    ProgressTracker update = (ProgressTracker) payload;
                    // Subtracts this update's operation total from the player's pending count.
                    // State and count are only staged here and applied once the pending count
                    // reaches zero, so several queued updates fold into one updatePlaybackInfo
                    // call. Example: with 3 pending, an update of total 2 leaves 1 and applies
                    // nothing; a later update of total 1 reaches 0 and applies the last staged
                    // state and count.
                    int remaining = player.pendingOps -= update.total;
                    if (update.started) {
                        player.pendingState = update.state;
                        player.pendingStateSet = true;
                    }
                    if (update.ready) {
                        player.pendingCount = update.count;
                    }
                    if (remaining == 0) {
                        MediaStateSnapshot snapshot = (MediaStateSnapshot) update.payload;
                        MediaTimeline timeline = snapshot.timeline;
                        // A change from a non-empty to an empty timeline resets the current window
                        // index to -1 and the position to 0.
                        if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                            player.currentWindowIndex = -1;
                            player.currentPositionMs = 0L;
                        }
                        if (!timeline.isEmpty()) {
                            List list = Arrays.asList(((CombinedTimeline) timeline).timelines);
                            // The combined timeline must hold exactly one child per playlist
                            // entry, or checkState fails. Each entry then takes the child at its
                            // own index.
                            Checks.checkState(list.size() == player.playlist.size());
                            for (int i = 0; i < list.size(); i++) {
                                ((PlaylistEntry) player.playlist.get(i)).timeline = (MediaTimeline) list.get(i);
                            }
                        }
                        // A discontinuity is reported only when a state was staged and the
                        // snapshot differs from playbackInfo in period id, or in durationUs versus
                        // totalBufferedDurationUs. Its position is the snapshot duration plus the
                        // period's offset in its window, or the bare duration for an empty
                        // timeline or an ad period. Example: duration 5000 and offset 1000 give
                        // 6000. Otherwise the position stays Long.MIN_VALUE + 1.
                        boolean positionDiscontinuity = true;
                        long discontinuityPositionUs = -9223372036854775807L;
                        if (player.pendingStateSet) {
                            if (snapshot.periodId.equals(player.playbackInfo.periodId)
                                    && snapshot.durationUs == player.playbackInfo.totalBufferedDurationUs) {
                                positionDiscontinuity = false;
                            }
                            if (positionDiscontinuity) {
                                if (!timeline.isEmpty() && !snapshot.periodId.isAd()) {
                                    MediaPeriodKey periodId = snapshot.periodId;
                                    long durationUs = snapshot.durationUs;
                                    Object periodUid = periodId.periodUid;
                                    TimelinePeriod period = player.periodTemp;
                                    timeline.getPeriodByUid(periodUid, period);
                                    discontinuityPositionUs = durationUs + period.positionInWindowUs;
                                } else {
                                    discontinuityPositionUs = snapshot.durationUs;
                                }
                            }
                        } else {
                            discontinuityPositionUs = -9223372036854775807L;
                            positionDiscontinuity = false;
                        }
                        // The staged flag is cleared before the update is applied, so the next
                        // batch must stage its own state again.
                        player.pendingStateSet = false;
                        player.updatePlaybackInfo(snapshot, 1, player.pendingCount, false,
                                positionDiscontinuity, player.pendingState, discontinuityPositionUs, -1);
                    }
                    return;
                }
            case 9:
                {
                    QueuedMessage message = (QueuedMessage) payload;
                    try {
                        // Acquires and releases the message's monitor before delivery.
                        synchronized (message) {}
                        try {
                            // markProcessed(true) sits in a finally block, so the message counts
                            // as processed even when its handler throws. A PlaybackFailure is
                            // logged and rethrown wrapped in a RuntimeException; other exceptions
                            // pass through unwrapped.
                            message.target.handleMessage(message.messageType, message.messagePayload);
                        } finally {
                            message.markProcessed(true);
                        }
                        return;
                    } catch (PlaybackFailure failure) {
                        PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", failure);
                        throw new RuntimeException(failure);
                    }
                }
            case 10:
                {
                    AudioEventDispatcher dispatcher = (AudioEventDispatcher) target;
                    String name = (String) payload;
                    PlayerComponentListener listener = (PlayerComponentListener) dispatcher.listener;
                    int sdkInt = Platform.sdkInt;
                    AnalyticsEventHub analytics = (AnalyticsEventHub) listener.player.analyticsCollector;
                    // Stamps the event with the analytics hub's current event time and sends the
                    // name under code 1012 with flag 0. Case 22 sends the same code with flag 1,
                    // and cases 16 and 28 do the same under 1019.
                    EventTimeInfo eventTime = analytics.currentEventTime();
                    analytics.sendEvent(eventTime, 1012, new StringEventAction(eventTime, name, 0));
                    return;
                }
            case 11:
                // Only delegates to releaseAudioTrack. Case 23 repeats the same steps against
                // LegacyAudioOutput's lock, count and executor.
                releaseAudioTrack();
                return;
            case 12:
                {
                    PreacquiredDrmReference reference = (PreacquiredDrmReference) target;
                    androidx.media3.common.Format format = (androidx.media3.common.Format) payload;
                    DrmSessionCoordinator manager = reference.manager;
                    // A session is acquired only while the manager's prepare count is nonzero and
                    // the reference is not released, so a reference released before this runs
                    // acquires nothing. On acquisition the reference is added to the manager's
                    // references.
                    if (manager.prepareCount != 0 && !reference.released) {
                        Looper looper = manager.playbackLooper;
                        reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false);
                        manager.references.add(reference);
                    }
                    return;
                }
            case 13:
                {
                    ProgressivePeriod period = (ProgressivePeriod) target;
                    SeekIndex seekIndex = (SeekIndex) payload;
                    // With icy headers present, the stored index becomes an unseekable one with
                    // duration Long.MIN_VALUE + 1. The period's duration and seekable flag still
                    // come from the given index.
                    period.seekIndex = period.icyHeaders == null ? seekIndex : new UnseekableIndex(-9223372036854775807L);
                    period.durationUs = seekIndex.getDurationUs();
                    // The period counts as live only when its length is unknown and the given
                    // index reports Long.MIN_VALUE + 1 as its duration. Live selects data type 7;
                    // otherwise the type is 1.
                    boolean live = !period.lengthKnown && seekIndex.getDurationUs() == -9223372036854775807L;
                    period.live = live;
                    period.dataType = live ? 7 : 1;
                    long durationUs = period.durationUs;
                    boolean seekable = seekIndex.isSeekable();
                    boolean isLive = period.live;
                    // The listener hears the refreshed info before preparation finishes, and
                    // maybeFinishPrepare runs only for a period not yet prepared.
                    period.listener.onSourceInfoRefreshed(durationUs, seekable, isLive);
                    if (!period.prepared) {
                        period.maybeFinishPrepare();
                    }
                    return;
                }
            case 14:
                {
                    VideoEventDispatcher dispatcher = (VideoEventDispatcher) target;
                    Exception error = (Exception) payload;
                    int sdkInt = Platform.sdkInt;
                    AnalyticsEventHub analytics =
                            (AnalyticsEventHub) ((PlayerComponentListener) dispatcher.listener).player.analyticsCollector;
                    EventTimeInfo eventTime = analytics.currentEventTime();
                    analytics.sendEvent(eventTime, 1030, new ErrorEventAction(eventTime, error, 0));
                    return;
                }
            case 15:
                {
                    VideoEventDispatcher dispatcher = (VideoEventDispatcher) target;
                    VideoDimensions videoSize = (VideoDimensions) payload;
                    int sdkInt = Platform.sdkInt;
                    PlayerImpl player = ((PlayerComponentListener) dispatcher.listener).player;
                    // The size is stored on the player before the event goes out, so listeners
                    // reading the player during dispatch see the new size. The event carries kind
                    // 8 here and 23 in the default case.
                    player.videoSize = videoSize;
                    ListenerEvent event = new ListenerEvent(videoSize, 8);
                    player.listeners.sendEvent(25, event);
                    return;
                }
            case 16:
                {
                    VideoEventDispatcher dispatcher = (VideoEventDispatcher) target;
                    String name = (String) payload;
                    int sdkInt = Platform.sdkInt;
                    AnalyticsEventHub analytics =
                            (AnalyticsEventHub) ((PlayerComponentListener) dispatcher.listener).player.analyticsCollector;
                    EventTimeInfo eventTime = analytics.currentEventTime();
                    analytics.sendEvent(eventTime, 1019, new StringEventAction(eventTime, name, 1));
                    return;
                }
            case 18:
                {
                    Runnable command = (Runnable) target;
                    // Same as case 1 with the roles swapped: target is the command and payload is
                    // the runner.
                    SerialTaskRunner runner = (SerialTaskRunner) payload;
                    try {
                        command.run();
                    } finally {
                        runner.scheduleNext();
                    }
                    return;
                }
            case 20:
                {
                    // Mirrors case 8 for LegacyPlayerImpl. The playlist entries' scope is set in
                    // place of timeline, and updatePlaybackInfo takes one extra false argument.
                    LegacyPlayerImpl player = (LegacyPlayerImpl) target;
                    ProgressTracker update = (ProgressTracker) payload;
                    int remaining = player.pendingOps -= update.total;
                    if (update.started) {
                        player.pendingState = update.state;
                        player.pendingStateSet = true;
                    }
                    if (update.ready) {
                        player.pendingCount = update.count;
                    }
                    if (remaining == 0) {
                        PlayerStateSnapshot snapshot = (PlayerStateSnapshot) update.payload;
                        LegacyMediaTimeline timeline = snapshot.timeline;
                        if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                            player.currentWindowIndex = -1;
                            player.currentPositionMs = 0L;
                        }
                        if (!timeline.isEmpty()) {
                            List list = Arrays.asList(((ConcatenatedTimeline) timeline).timelines);
                            LegacyChecks.checkState(list.size() == player.playlist.size());
                            for (int i = 0; i < list.size(); i++) {
                                ((ValueHolder3) player.playlist.get(i)).scope = (LegacyMediaTimeline) list.get(i);
                            }
                        }
                        boolean positionDiscontinuity = true;
                        long discontinuityPositionUs = -9223372036854775807L;
                        if (player.pendingStateSet) {
                            if (snapshot.periodId.equals(player.playbackInfo.periodId)
                                    && snapshot.durationUs == player.playbackInfo.totalBufferedDurationUs) {
                                positionDiscontinuity = false;
                            }
                            if (positionDiscontinuity) {
                                if (!timeline.isEmpty() && !snapshot.periodId.isAd()) {
                                    LegacyMediaPeriodKey periodId = snapshot.periodId;
                                    long durationUs = snapshot.durationUs;
                                    Object periodUid = periodId.periodUid;
                                    LegacyTimelinePeriod period = player.periodTemp;
                                    timeline.getPeriodByUid(periodUid, period);
                                    discontinuityPositionUs = durationUs + period.positionInWindowUs;
                                } else {
                                    discontinuityPositionUs = snapshot.durationUs;
                                }
                            }
                        } else {
                            discontinuityPositionUs = -9223372036854775807L;
                            positionDiscontinuity = false;
                        }
                        player.pendingStateSet = false;
                        player.updatePlaybackInfo(snapshot, 1, player.pendingCount, false,
                                positionDiscontinuity, player.pendingState, discontinuityPositionUs, -1, false);
                    }
                    return;
                }
            case 21:
                {
                    LegacyQueuedMessage message = (LegacyQueuedMessage) payload;
                    try {
                        // Acquires and releases the message's monitor before delivery.
                        synchronized (message) {}
                        try {
                            message.target.handleMessage(message.messageType, message.messagePayload);
                        } finally {
                            message.markProcessed(true);
                        }
                        return;
                    } catch (LegacyPlaybackFailure failure) {
                        LegacyPlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", failure);
                        throw new RuntimeException(failure);
                    }
                }
            case 22:
                {
                    LegacyAudioEventDispatcher dispatcher = (LegacyAudioEventDispatcher) target;
                    String name = (String) payload;
                    LegacyPlayerComponentListener listener = (LegacyPlayerComponentListener) dispatcher.listener;
                    int sdkInt = LegacyPlatform.sdkInt;
                    LegacyAnalyticsEventHub analytics = (LegacyAnalyticsEventHub) listener.player.analyticsCollector;
                    LegacyEventTimeInfo eventTime = analytics.currentEventTime();
                    analytics.sendEvent(eventTime, 1012, new LegacyStringEventAction(eventTime, name, 1));
                    return;
                }
            case 23:
                {
                    AudioTrack audioTrack = (AudioTrack) target;
                    ReleaseSignal releaseSignal = (ReleaseSignal) payload;
                    Object releaseLock = LegacyAudioOutput.releaseLock;
                    try {
                        audioTrack.flush();
                        audioTrack.release();
                    } finally {
                        releaseSignal.open();
                        synchronized (releaseLock) {
                            // The last pending release shuts the shared executor down.
                            if (--LegacyAudioOutput.pendingReleaseCount == 0) {
                                LegacyAudioOutput.releaseExecutor.shutdown();
                                LegacyAudioOutput.releaseExecutor = null;
                            }
                        }
                    }
                    return;
                }
            case 24:
                {
                    // Same guard and bookkeeping as case 12, over LegacyPreacquiredDrmReference
                    // and LegacyMediaFormat. The reference's session is set only when the guard
                    // passes.
                    LegacyPreacquiredDrmReference reference = (LegacyPreacquiredDrmReference) target;
                    LegacyMediaFormat format = (LegacyMediaFormat) payload;
                    com.google.android.exoplayer2.drm.b manager = reference.manager;
                    if (manager.p != 0 && !reference.released) {
                        Looper looper = manager.t;
                        reference.session = manager.e(looper, reference.eventDispatcher, format, false);
                        manager.n.add(reference);
                    }
                    return;
                }
            case 25:
                {
                    // Mirrors case 13 over the Legacy period, seek index and unseekable index
                    // types.
                    LegacyProgressivePeriod period = (LegacyProgressivePeriod) target;
                    LegacySeekIndex seekIndex = (LegacySeekIndex) payload;
                    period.seekIndex = period.icyHeaders == null ? seekIndex : new LegacyUnseekableIndex(-9223372036854775807L);
                    period.durationUs = seekIndex.getDurationUs();
                    boolean live = !period.lengthKnown && seekIndex.getDurationUs() == -9223372036854775807L;
                    period.live = live;
                    period.dataType = live ? 7 : 1;
                    long durationUs = period.durationUs;
                    boolean seekable = seekIndex.isSeekable();
                    boolean isLive = period.live;
                    period.listener.onSourceInfoRefreshed(durationUs, seekable, isLive);
                    if (!period.prepared) {
                        period.maybeFinishPrepare();
                    }
                    return;
                }
            case 26:
                {
                    Casts.nonNull(((LegacyAudioEventDispatcher) target).listener);
                    int code = StatusCodes.code;
                    throw null;
                }
            case 27:
                {
                    // Mirrors case 7 for LegacyResultSource and LegacyResultCallback.
                    LegacyResultSource source = (LegacyResultSource) target;
                    ((LegacyResultCallback) payload).onResult(source.getResult());
                    return;
                }
            case 17:
                {
                    MultiInstanceClient client = (MultiInstanceClient) target;
                    String[] tables = (String[]) payload;
                    int serviceFlags = InvalidationServiceConfig.flags;
                    TableInvalidationTracker tracker = client.tracker;
                    // The table names are copied before the observers lock is taken, so every
                    // observer is notified with this copy, not the caller's array. The whole loop
                    // holds the observers lock.
                    String[] tableCopy = Arrays.copyOf(tables, tables.length);
                    synchronized (tracker.observers) {
                        for (Map.Entry entry : (Iterable<Map.Entry>) tracker.observers) {
                            TableObserver observer = (TableObserver) entry.getKey();
                            TableObserverEntry observerEntry = (TableObserverEntry) entry.getValue();
                            // Remote observers are skipped.
                            if (!(observer instanceof RemoteTableObserver)) {
                                observerEntry.notifyTables(tableCopy);
                            }
                        }
                    }
                    return;
                }
            case 28:
                {
                    LegacyVideoEventDispatcher dispatcher = (LegacyVideoEventDispatcher) target;
                    String name = (String) payload;
                    int sdkInt = LegacyPlatform.sdkInt;
                    LegacyAnalyticsEventHub analytics =
                            (LegacyAnalyticsEventHub) ((LegacyPlayerComponentListener) dispatcher.listener).player.analyticsCollector;
                    LegacyEventTimeInfo eventTime = analytics.currentEventTime();
                    analytics.sendEvent(eventTime, 1019, new LegacyStringEventAction(eventTime, name, 0));
                    return;
                }
            // Any type without its own case, such as 4, 19 or anything above 28, runs this video
            // size change for LegacyPlayerImpl.
            default:
                {
                    LegacyVideoEventDispatcher dispatcher = (LegacyVideoEventDispatcher) target;
                    LegacyVideoDimensions videoSize = (LegacyVideoDimensions) payload;
                    int sdkInt = LegacyPlatform.sdkInt;
                    LegacyPlayerImpl player = ((LegacyPlayerComponentListener) dispatcher.listener).player;
                    player.videoSize = videoSize;
                    ListenerEvent event = new ListenerEvent(videoSize, 23);
                    player.listeners.sendEvent(25, event);
                    return;
                }
        }
    }
}
