/*
 * Holds one fixed set of audio output parameters and turns them into an AudioTrack.
 * createAudioTrack calls buildAudioTrack, which chooses a construction path by SDK level. It then
 * accepts only an initialized track. Any construction failure, or any other track state, becomes
 * an AudioTrackInitException that carries the encoding, sample rate, buffer size, format and
 * whether offload was requested.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

public final class AudioTrackConfig {
    public final androidx.media3.common.Format format;
    public final int outputMode;
    public final int offloadMode;
    public final int channelCountHint;
    public final int encoding;
    public final int sampleRate;
    public final int channelMask;
    public final int bufferSize;
    public final AudioStage[] audioSources;

    public AudioTrackConfig(androidx.media3.common.Format format, int outputMode, int offloadMode, int channelCountHint, int encoding, int sampleRate, int channelMask, int bufferSize, AudioStage[] audioSources) {
        this.format = format;
        this.outputMode = outputMode;
        this.offloadMode = offloadMode;
        this.channelCountHint = channelCountHint;
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.channelMask = channelMask;
        this.bufferSize = bufferSize;
        this.audioSources = audioSources;
    }

    /**
     * With tunneling, this builds one fixed set of attributes and ignores the passed ones. Without
     * tunneling, it returns the platform AudioAttributes held by the passed PlaybackAttributes.
     */
    public static AudioAttributes createAudioAttributes(PlaybackAttributes audioAttributes, boolean tunneling) {
        if (tunneling) {
            return new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build();
        }
        return (AudioAttributes) audioAttributes.getPlatformHolder().platformAttributes;
    }

    public final AudioTrack createAudioTrack(boolean tunneling, PlaybackAttributes audioAttributes, int audioSessionId) {
        try {
            // Read once so that both exception paths can report whether offload mode 1 was
            // requested.
            int mode = this.offloadMode;
            AudioTrack audioTrack;
            try {
                audioTrack = buildAudioTrack(tunneling, audioAttributes, audioSessionId);
            } catch (UnsupportedOperationException | IllegalArgumentException e) {
                // A track that cannot be constructed at all is reported with state 0 and the
                // original exception as cause.
                throw new AudioTrackInitException(0, this.encoding, this.sampleRate, this.bufferSize, this.format, mode == 1, e);
            }
            int state = audioTrack.getState();
            // Only state 1 returns a track. Any other state releases the half-built track and
            // reports that state with no cause. For example, a track with state 0 is released and
            // thrown as AudioTrackInitException(0, ...).
            if (state == 1) {
                return audioTrack;
            }
            try {
                // A failure while releasing is swallowed, so the caller sees the init exception
                // and not the release error.
                audioTrack.release();
            } catch (Exception ignored) {
            }
            throw new AudioTrackInitException(state, this.encoding, this.sampleRate, this.bufferSize, this.format, mode == 1, null);
        } catch (Throwable thrown) {
            // Passes every throwable, checked or not, out unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * SDK 29 and up uses AudioTrack.Builder, which can request offloaded playback when offloadMode
     * is 1. SDK 21 to 28 uses the attributes-and-format constructor. Below 21, the stream type is
     * derived from the attributes' usage.
     */
    public final AudioTrack buildAudioTrack(boolean tunneling, PlaybackAttributes audioAttributes, int audioSessionId) {
        int sdkInt = ArrayUtil.SDK_INT;
        int channelMask = this.channelMask;
        int sampleRate = this.sampleRate;
        int encoding = this.encoding;
        if (sdkInt >= 29) {
            AudioFormat audioFormat = Repository3.createAudioFormat(encoding, sampleRate, channelMask);
            AudioAttributes createAudioAttributes = createAudioAttributes(audioAttributes, tunneling);
            return new AudioTrack.Builder().setAudioAttributes(createAudioAttributes).setAudioFormat(audioFormat).setTransferMode(1).setBufferSizeInBytes(this.bufferSize).setSessionId(audioSessionId).setOffloadedPlayback(this.offloadMode == 1).build();
        }
        if (sdkInt >= 21) {
            return new AudioTrack(createAudioAttributes(audioAttributes, tunneling), Repository3.createAudioFormat(encoding, sampleRate, channelMask), this.bufferSize, 1, audioSessionId);
        }
        int streamType = ArrayUtil.getStreamType(audioAttributes.usage);
        // A session id of 0 selects the constructor that takes no session id. Any other value is
        // passed through.
        if (audioSessionId == 0) {
            return new AudioTrack(streamType, this.sampleRate, this.channelMask, this.encoding, this.bufferSize, 1);
        }
        return new AudioTrack(streamType, this.sampleRate, this.channelMask, this.encoding, this.bufferSize, 1, audioSessionId);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type exists only so callers can write "throw rethrow(...)".
        throw (T) thrown;
    }
}
