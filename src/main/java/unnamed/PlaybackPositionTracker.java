/*
 * Tracks an AudioTrack's playback head in frames. It extends the unsigned 32-bit head reading to
 * 64 bits by counting wraps and reads the track at most every 5 ms. After a stop time is recorded,
 * it extrapolates the position from elapsed time instead. hasPendingData compares written frames
 * against that head position, and resetSyncParams clears the smoothing state while leaving the
 * head counters alone. audioTrack, sampleRate and playbackSpeed must be set before any position is
 * read.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Method;

import com.google.android.exoplayer2.util.Util;

public final class PlaybackPositionTracker {
    public long stopPlaybackHeadPosition;
    public long endPlaybackHeadPosition;
    public long forceResetTimeMs;
    public long lastOffsetSampleTimeUs;
    public boolean isOutputPcm;
    public long pendingOffsetUs;
    public long previousPositionUs;
    public AudioTrack audioTrack;
    public int bufferSize;
    public int frameSize;
    public AudioTimestampPoller timestampPoller;
    public int sampleRate;
    public boolean needsPauseWorkaround;
    public long bufferSizeUs;
    public float playbackSpeed;
    public boolean positionAdvancing;
    public long lastPlayheadSampleTimeUs;
    public long smoothedPlayheadOffsetUs;
    public long lastLatencySampleTimeUs;
    public boolean hasAdvancingTimestamp;
    public boolean latencyValid;
    public long latencyCheckTimeUs;
    public long lastPositionSampleTimeMs;
    public long lastRawPlaybackHeadPosition;
    public long rawPlaybackHeadWrapCount;
    public long pausedPlaybackHeadOffset;
    public int playheadOffsetCount;
    public int nextPlayheadOffsetIndex;
    public long stopTimestampUs;
    public long zeroHeadStartTimeMs;
    public final ControllerHolder listener;
    public Method getLatencyMethod;
    /**
     * Ring buffer of 10 recent playhead offsets, indexed by nextPlayheadOffsetIndex and counted by
     * playheadOffsetCount.
     */
    public final long[] playheadOffsets;

    public PlaybackPositionTracker(ControllerHolder controllerHolder) {
        this.listener = controllerHolder;
        // getLatency is looked up by reflection only on Jelly Bean MR2 or later. If it is missing,
        // the exception is ignored and getLatencyMethod stays null.
        if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                this.getLatencyMethod = AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
            } catch (NoSuchMethodException e) {
            }
        }
        this.playheadOffsets = new long[10];
    }

    public final long getPlaybackHeadPosition() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long stopTimestampUs = this.stopTimestampUs;
        // -9223372036854775807 is the "not set" marker here for both stopTimestampUs and
        // zeroHeadStartTimeMs.
        if (stopTimestampUs != -9223372036854775807L) {
            // Extrapolate the position from the time elapsed since playback was stopped.
            long framesSinceStop = Util.getMediaDurationForPlayoutDuration(elapsedRealtime * 1000L - stopTimestampUs, this.playbackSpeed) * this.sampleRate / 1000000L;
            // Clamped to endPlaybackHeadPosition. For example, if getMediaDurationForPlayoutDuration returns 500000
            // µs at 48000 Hz, the result is stopPlaybackHeadPosition + 24000 frames.
            return Math.min(this.endPlaybackHeadPosition, this.stopPlaybackHeadPosition + framesSinceStop);
        }
        // Reads the track at most once every 5 ms. Calls in between return the cached 64-bit
        // position.
        if (elapsedRealtime - this.lastPositionSampleTimeMs >= 5L) {
            AudioTrack audioTrack = this.audioTrack;
            audioTrack.getClass();
            int playState = audioTrack.getPlayState();
            positionUpdate: {
                // In AudioTrack, play state 1 is STOPPED; then the cached raw position is kept and
                // only the sample time is updated.
                if (playState != 1) {
                    // The track reports an unsigned 32-bit head position.
                    long rawPosition = audioTrack.getPlaybackHeadPosition() & 0xffffffffL;
                    if (this.needsPauseWorkaround) {
                        // A paused track (state 2) reporting 0 saves the last raw position as an
                        // offset, so the position carries on from where it was.
                        if (playState == 2 && rawPosition == 0L) {
                            this.pausedPlaybackHeadOffset = this.lastRawPlaybackHeadPosition;
                        }
                        rawPosition += this.pausedPlaybackHeadOffset;
                    }
                    if (Util.SDK_INT <= Build.VERSION_CODES.Q) {
                        // On Android 10 and below, a head that drops to 0 while playing (state 3)
                        // is ignored. Only the time it was first seen is recorded, and the last
                        // position is kept.
                        if (rawPosition == 0L && this.lastRawPlaybackHeadPosition > 0L && playState == 3) {
                            if (this.zeroHeadStartTimeMs == -9223372036854775807L) {
                                this.zeroHeadStartTimeMs = elapsedRealtime;
                            }
                            break positionUpdate;
                        }
                        this.zeroHeadStartTimeMs = -9223372036854775807L;
                    }
                    // A smaller reading than the last one means the 32-bit counter wrapped. For
                    // example, a last reading of 4294967290 followed by 10 bumps the count to 1
                    // and returns 10 + 4294967296.
                    if (this.lastRawPlaybackHeadPosition > rawPosition) {
                        this.rawPlaybackHeadWrapCount += 1L;
                    }
                    this.lastRawPlaybackHeadPosition = rawPosition;
                }
            }
            this.lastPositionSampleTimeMs = elapsedRealtime;
        }
        return this.lastRawPlaybackHeadPosition + (this.rawPlaybackHeadWrapCount << 32);
    }

    public final boolean hasPendingData(long writtenFrames) {
        // Data is pending while more frames have been written than the head has played.
        if (writtenFrames <= getPlaybackHeadPosition()) {
            if (this.needsPauseWorkaround) {
                AudioTrack audioTrack = this.audioTrack;
                audioTrack.getClass();
                // Under the pause workaround, a paused track whose head reads 0 still counts as
                // having data pending.
                if (audioTrack.getPlayState() == 2 && getPlaybackHeadPosition() == 0L) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Clears only the offset smoothing and advance state. The head position, wrap count and stop
     * markers are left alone.
     */
    public final void resetSyncParams() {
        this.lastPlayheadSampleTimeUs = 0L;
        this.nextPlayheadOffsetIndex = 0;
        this.playheadOffsetCount = 0;
        this.smoothedPlayheadOffsetUs = 0L;
        this.lastOffsetSampleTimeUs = 0L;
        this.previousPositionUs = 0L;
        this.positionAdvancing = false;
    }
}
