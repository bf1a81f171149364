/*
 * Holds one AudioTrack and its playback state for text-to-speech audio. pause notifies the
 * callback with false, pauses the track and records the playback head. stop stops and releases the
 * track, then clears the position and both job references. After stop, isInitialized reports false
 * until a new track is assigned.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.media.AudioTrack;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TtsAudioPlayer {
    public AudioTrack audioTrack;
    public int errorCount;
    public long elapsed;
    public final Function1 pauseCallback;
    public Job playbackJob;
    /**
     * The playback head captured at the last pause, measured in frames; stop resets it to 0.
     */
    public int pausePosition;
    public boolean playing;
    public Job pendingJob;
    /** Byte offset in the clip where playback starts (a restored position). */
    public int byteOffset;
    /** Run when the clip has played to its end, and when playback is stopped for good. */
    public Function0 onComplete;
    /**
     * Runs when playback is stopped.
     */
    public Function0 onStop;
    public long startTime;

    public TtsAudioPlayer(Function1 function1) {
        this.pauseCallback = function1;
    }

    public final boolean isInitialized() {
        LogUtils logUtils = LogUtils.INSTANCE;
        AudioTrack audioTrack2 = this.audioTrack;
        logUtils.i("TtsAudioPlayer", StringFormat.concat("getStatus ", audioTrack2 != null ? Integer.valueOf(audioTrack2.getState()) : null));
        AudioTrack audioTrack3 = this.audioTrack;
        // True only when a track exists and its state is not 0, AudioTrack's uninitialized state.
        return audioTrack3 != null && audioTrack3.getState() != 0;
    }

    public final void pause() {
        AudioTrack audioTrack = this.audioTrack;
        if (audioTrack != null) {
            try {
                // The callback is told false before the track actually pauses.
                Function1 function1 = this.pauseCallback;
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                audioTrack.pause();
                this.pausePosition = audioTrack.getPlaybackHeadPosition();
                LogUtils logUtils = LogUtils.INSTANCE;
            } catch (Exception e) {
                LogUtils.INSTANCE.e("TtsAudioPlayer", StringUtils3.concat("An error occurred during pause: ", e.getMessage()));
            }
        }
        // Cleared even when there is no track or the pause failed.
        this.playing = false;
    }

    public final void stop() {
        AudioTrack audioTrack = this.audioTrack;
        if (audioTrack != null) {
            try {
                // AudioTrack.stop throws IllegalStateException on an uninitialized track. It is
                // caught so that release still runs.
                audioTrack.stop();
            } catch (IllegalStateException e) {
                LogUtils.INSTANCE.e("TtsAudioPlayer", StringUtils3.concat("An error occurred during stop: ", e.getMessage()));
            }
        }
        AudioTrack audioTrack2 = this.audioTrack;
        if (audioTrack2 != null) {
            audioTrack2.release();
        }
        // Dropped after release so later calls skip the released track.
        this.audioTrack = null;
        this.playing = false;
        this.pausePosition = 0;
        this.playbackJob = null;
        this.pendingJob = null;
    }
}
