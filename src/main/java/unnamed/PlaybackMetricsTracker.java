/*
 * Feeds Android's media metrics PlaybackSession from player events. updatePlaybackState fills a
 * per-session PlaybackMetrics.Builder with stream type, duration and playback type.
 * finishPlaybackMetrics adds the counters and per-session timing values, reports the result when
 * metricsPending is set, and resets the per-session state. Track changes are not batched:
 * reportTrackChange builds and reports a TrackChangeEvent at once. A PlaybackSessionRegistry
 * created in the constructor takes this object as its listener, and onSessionEnded closes out the
 * active session and drops its timing entries.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;
import android.util.Pair;

import java.util.HashMap;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;

public final class PlaybackMetricsTracker implements ViewHolderEvent, MetricsListener {
    public int audioUnderrunCount;
    public final Context context;
    /**
     * Holds elapsedRealtime at construction. reportTrackChange subtracts it, so timestamps passed
     * there must use the same clock.
     */
    public final long createdTimeMs;
    public ExecutorPool currentAudioFormat;
    public ExecutorPool currentTextFormat;
    public ExecutorPool currentVideoFormat;
    /**
     * This map and bufferingTimeMsByKey are keyed by session id. finishPlaybackMetrics reads them
     * with activeSessionId, and onSessionEnded removes the ended id.
     */
    public final HashMap rebufferTimeMsByKey;
    public final PlaybackSession session;
    public final PlaybackSessionRegistry sessionManager;
    public Format sourceCodec;
    public Format sourceHeight;
    public Format sourceWidth;
    public final HashMap bufferingTimeMsByKey;
    public final Timeline.Window window;
    public final Timeline.Period period;
    public PlaybackMetrics.Builder metricsBuilder;
    public String activeSessionId;
    public int videoFramesPlayed;
    public int videoFramesDropped;
    public int bufferingCount;
    public int rebufferCount;
    public int seekCount;
    public boolean isBuffering;
    public boolean isSeeking;
    public PlaybackException playbackError;
    public int audioFormat;
    /**
     * Set once updatePlaybackState or reportTrackChange has run. finishPlaybackMetrics reports
     * only when it is true, then clears it.
     */
    public boolean metricsPending;

    public PlaybackMetricsTracker(Context context, PlaybackSession playbackSession) {
        this.context = context.getApplicationContext();
        this.session = playbackSession;
        this.window = new Timeline.Window();
        this.period = new Timeline.Period();
        this.rebufferTimeMsByKey = new HashMap();
        this.bufferingTimeMsByKey = new HashMap();
        this.createdTimeMs = SystemClock.elapsedRealtime();
        this.bufferingCount = 0;
        this.rebufferCount = 0;
        PlaybackSessionRegistry playbackSessionManager = new PlaybackSessionRegistry();
        this.sessionManager = playbackSessionManager;
        playbackSessionManager.listener = this;
    }

    public final boolean isSessionActive(ExecutorPool executorPool) {
        if (executorPool != null) {
            String str = (String) executorPool.extra;
            PlaybackSessionRegistry playbackSessionManager = this.sessionManager;
            String currentSessionId;
            // currentSessionId is read while holding the registry's monitor. The result is true
            // only for a non-null pool whose extra string equals that id.
            synchronized (playbackSessionManager) {
                currentSessionId = playbackSessionManager.currentSessionId;
            }
            if (str.equals(currentSessionId)) {
                return true;
            }
        }
        return false;
    }

    public final void finishPlaybackMetrics() {
        PlaybackMetrics.Builder builder = this.metricsBuilder;
        // With no builder, or nothing recorded, nothing is reported, but the reset below still
        // runs.
        if (builder != null && this.metricsPending) {
            MetricsBuilderHelper.setAudioUnderrunCount(builder, this.audioUnderrunCount);
            MetricsBuilderHelper.setVideoFramesDropped(this.metricsBuilder, this.videoFramesDropped);
            MetricsBuilderHelper.setVideoFramesPlayed(this.metricsBuilder, this.videoFramesPlayed);
            // Missing map entries count as 0. The rebuffer entry also decides the stream source: 1
            // when above 0, otherwise 0.
            Long l = (Long) this.bufferingTimeMsByKey.get(this.activeSessionId);
            MetricsBuilderHelper.setNetworkTransferDurationMillis(this.metricsBuilder, l == null ? 0L : l.longValue());
            Long l2 = (Long) this.rebufferTimeMsByKey.get(this.activeSessionId);
            MetricsBuilderHelper.setNetworkBytesRead(this.metricsBuilder, l2 == null ? 0L : l2.longValue());
            MetricsBuilderHelper.setStreamSource(this.metricsBuilder, l2 != null && l2.longValue() > 0L ? 1 : 0);
            PlaybackMetrics metrics = this.metricsBuilder.build();
            this.session.reportPlaybackMetrics(metrics);
        }
        // Reset so the next session starts from zero. Fields not listed here, such as
        // bufferingCount and seekCount, keep their values.
        this.metricsBuilder = null;
        this.activeSessionId = null;
        this.audioUnderrunCount = 0;
        this.videoFramesDropped = 0;
        this.videoFramesPlayed = 0;
        this.sourceCodec = null;
        this.sourceWidth = null;
        this.sourceHeight = null;
        this.metricsPending = false;
    }

    public final void updatePlaybackState(Timeline timeline, MediaPeriodKey mediaPeriodId) {
        int indexOfPeriod;
        PlaybackMetrics.Builder builder = this.metricsBuilder;
        // Returns without touching the builder when there is no media period, or when its uid is
        // not in the timeline (index -1).
        if (mediaPeriodId == null || (indexOfPeriod = timeline.getIndexOfPeriod(mediaPeriodId.periodUid)) == -1) {
            return;
        }
        Timeline.Period period = this.period;
        int streamType = 0;
        timeline.getPeriod(indexOfPeriod, period, false);
        timeline.getWindow(period.windowIndex, this.window);
        BaseRequest2 baseRequest2 = this.window.mediaItem.localConfiguration;
        if (baseRequest2 != null) {
            int contentType = BinarySearch.getStreamType(baseRequest2.type, baseRequest2.mimeType);
            // Maps the content type to a stream type: 0 to 3, 1 to 5, 2 to 4, anything else to 1.
            // No local configuration leaves 0.
            streamType = contentType != 0 ? contentType != 1 ? contentType != 2 ? 1 : 4 : 5 : 3;
        }
        MediaBuilders.setStreamType(builder, streamType);
        Timeline.Window timelineWindow = this.window;
        // Duration is set only when it is known (not ExoPlayer's C.TIME_UNSET) and the window is
        // not dynamic, not a placeholder and not live.
        if (timelineWindow.durationUs != -9223372036854775807L && !timelineWindow.isDynamic && !timelineWindow.isPlaceholder && !timelineWindow.isLive()) {
            MediaBuilders.setMediaDurationMillis(builder, BinarySearch.usToMs(this.window.durationUs));
        }
        // Playback type is 1 for non-live windows and 2 for live ones.
        MediaBuilders.setPlaybackType(builder, !this.window.isLive() ? 1 : 2);
        this.metricsPending = true;
    }

    public final void onSessionEnded(AnalyticsEventTime eventTime, String str) {
        MediaPeriodRef mediaPeriodInfo = eventTime.mediaPeriod;
        // Finishes only when the ended id is the active one and the event has no active media
        // period. The finish runs before the removals below, so it can still read this session's
        // timing entries.
        if ((mediaPeriodInfo == null || !mediaPeriodInfo.isActive()) && str.equals(this.activeSessionId)) {
            finishPlaybackMetrics();
        }
        // Entries are dropped for the ended id whether or not metrics were finished.
        this.bufferingTimeMsByKey.remove(str);
        this.rebufferTimeMsByKey.remove(str);
    }

    public final void reportTrackChange(int i, long j, Format sourceCodec, int i2) {
        // i is the track type given to the builder. j minus createdTimeMs gives time since
        // creation: j 15000 with createdTimeMs 12000 gives 3000 ms.
        TrackChangeEvent.Builder timeSinceCreatedMillis = MediaBuilders.newTrackChangeEventBuilder(i).setTimeSinceCreatedMillis(j - this.createdTimeMs);
        if (sourceCodec != null) {
            MetricsBuilderHelper.setTrackStateOn(timeSinceCreatedMillis);
            int reason;
            // Reason mapping: i2 of 1 gives 2, 2 gives 3, 3 gives 4, and anything else gives 1.
            if (i2 != 1) {
                reason = 3;
                if (i2 != 2) {
                    reason = i2 != 3 ? 1 : 4;
                }
            } else {
                reason = 2;
            }
            MetricsBuilderHelper.setTrackChangeReason(timeSinceCreatedMillis, reason);
            String str = sourceCodec.containerMimeType;
            if (str != null) {
                MetricsBuilderHelper.setContainerMimeType(timeSinceCreatedMillis, str);
            }
            String str2 = sourceCodec.sampleMimeType;
            if (str2 != null) {
                MetricsBuilderHelper.setSampleMimeType(timeSinceCreatedMillis, str2);
            }
            String str3 = sourceCodec.codecs;
            if (str3 != null) {
                MetricsBuilderHelper.setTrackCodecName(timeSinceCreatedMillis, str3);
            }
            // Format fields use -1 (or null for strings) to mean unset and are skipped, so the
            // event carries only known values.
            int i3 = sourceCodec.bitrate;
            if (i3 != -1) {
                MetricsBuilderHelper.setBitrate(timeSinceCreatedMillis, i3);
            }
            int i4 = sourceCodec.width;
            if (i4 != -1) {
                MetricsBuilderHelper.setWidth(timeSinceCreatedMillis, i4);
            }
            int i5 = sourceCodec.height;
            if (i5 != -1) {
                MetricsBuilderHelper.setTrackHeight(timeSinceCreatedMillis, i5);
            }
            int i6 = sourceCodec.channelCount;
            if (i6 != -1) {
                MetricsBuilderHelper.setTrackChannelCount(timeSinceCreatedMillis, i6);
            }
            int i7 = sourceCodec.sampleRate;
            if (i7 != -1) {
                MetricsBuilderHelper.setAudioSampleRate(timeSinceCreatedMillis, i7);
            }
            String str4 = sourceCodec.language;
            if (str4 != null) {
                int sdkInt = BinarySearch.sdkInt;
                // Split a tag like "en-US" into language and region.
                String[] parts = str4.split("-", -1);
                Pair create = Pair.create(parts[0], parts.length >= 2 ? parts[1] : null);
                MetricsBuilderHelper.setLanguage(timeSinceCreatedMillis, (String) create.first);
                Object obj = create.second;
                if (obj != null) {
                    MetricsBuilderHelper.setLanguageRegion(timeSinceCreatedMillis, (String) obj);
                }
            }
            float f = sourceCodec.frameRate;
            if (f != -1.0f) {
                MetricsBuilderHelper.setVideoFrameRate(timeSinceCreatedMillis, f);
            }
        } else {
            MetricsBuilderHelper.setTrackStateOff(timeSinceCreatedMillis);
        }
        // Both branches mark metrics pending and report the event immediately.
        this.metricsPending = true;
        this.session.reportTrackChangeEvent(timeSinceCreatedMillis.build());
    }
}
