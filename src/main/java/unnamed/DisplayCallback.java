/*
 * Single callback object that implements many small interfaces, with an int kind selecting which
 * target type it casts to and how it behaves. score gives a codec a 1 or 0 match for a format.
 * transform converts a time in microseconds to a FLAC sample index. invoke forwards a stored value
 * to a player listener for either the media3 or the exoplayer2 player API. updateDisplay and
 * onSuccess ignore kind and forward to their target, with onSuccess delivering on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Display;

import androidx.media3.common.Metadata;

import java.util.regex.Pattern;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.text.CueGroup;

public final class DisplayCallback implements DisplayObserver, Consumer2, ObjectIndexer, ValueTransform, PerformanceInfoCallback, Consumer0, SampleTransform, ItemScorer, DisplayWatcher {
    /**
     * Checked only in score, transform and invoke; an unlisted value falls to each switch's
     * default branch.
     */
    public final int kind;
    public final Object target;

    public DisplayCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int score(Object item) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 9:
                androidx.media3.common.Format format = (androidx.media3.common.Format) target;
                androidx.media3.exoplayer.mediacodec.MediaCodecInfo codecInfo = (androidx.media3.exoplayer.mediacodec.MediaCodecInfo) item;
                Pattern pattern = CodecSelector.CODEC_PATTERN;
                // getClass() here throws NullPointerException for a null codec before any field is
                // read.
                codecInfo.getClass();
                String mimeType = codecInfo.mimeType;
                // Scores 1 when the codec's MIME type equals the format's sample MIME type or its
                // alternative type and the codec accepts the format; otherwise it scores 0.
                return (mimeType.equals(format.sampleMimeType) || mimeType.equals(CodecSelector.alternativeMimeType(format))) && codecInfo.isFormatSupported(format, false) ? 1 : 0;
            default:
                // Every kind other than 9 applies the same rule with the exoplayer2 format and
                // codec types.
                Format sourceHolder3 = (Format) target;
                com.google.android.exoplayer2.mediacodec.MediaCodecInfo exceptionContext = (com.google.android.exoplayer2.mediacodec.MediaCodecInfo) item;
                Pattern pattern2 = LegacyCodecSelector.CODEC_PATTERN;
                exceptionContext.getClass();
                String mimeType2 = exceptionContext.mimeType;
                return (mimeType2.equals(sourceHolder3.sampleMimeType) || mimeType2.equals(LegacyCodecSelector.alternativeMimeType(sourceHolder3))) && exceptionContext.isFormatSupported(sourceHolder3, false) ? 1 : 0;
        }
    }

    /**
     * The kind is ignored, so the target must be a FrameReleaseTimer whenever this is called.
     */
    public final void updateDisplay(Display display) {
        int kind = this.kind;
        ((FrameReleaseTimer) this.target).onDisplayChanged(display);
    }

    @Override
    public final long transform(long timeUs) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 12:
                androidx.media3.extractor.FlacStreamMetadata streamMetadata = (androidx.media3.extractor.FlacStreamMetadata) target;
                // Sample index is timeUs * sampleRate / 1e6, clamped to the stream; 2000000 us at
                // 44100 Hz gives 88200, capped at totalSamples - 1.
                return ArrayUtil.clamp((timeUs * streamMetadata.sampleRate) / 1000000L, 0L, streamMetadata.totalSamples - 1L);
            default:
                com.google.android.exoplayer2.extractor.FlacStreamMetadata streamHeader = (com.google.android.exoplayer2.extractor.FlacStreamMetadata) target;
                // Every kind other than 12 runs the same conversion for the exoplayer2 metadata
                // type.
                return BinarySearch.clamp((timeUs * streamHeader.sampleRate) / 1000000L, 0L, streamHeader.totalSamples - 1L);
        }
    }

    @Override // unnamed.Consumer2
    public final void invoke(Object item) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 3 to 8 address media3 listeners and 16 to 22 address exoplayer2 listeners, while
        // any other kind sends a video size to an exoplayer2 listener.
        switch (kind) {
            case 3:
                androidx.media3.common.MediaMetadata mediaInfo = (androidx.media3.common.MediaMetadata) target;
                androidx.media3.common.Player.Listener playerListener2 = (androidx.media3.common.Player.Listener) item;
                int flags = PlayerHost.flags;
                playerListener2.onMediaMetadataChanged(mediaInfo);
                return;
            case 4:
                ((androidx.media3.common.Player.Listener) item).onMediaMetadataChanged(((ClientWrapper) target).player.mediaMetadata);
                return;
            case 5:
                ((androidx.media3.common.Player.Listener) item).onMetadata((Metadata) target);
                return;
            case 6:
                ((androidx.media3.common.Player.Listener) item).onCues((androidx.media3.common.text.CueGroup) target);
                return;
            case 7:
                ((androidx.media3.common.Player.Listener) item).onDeviceInfoChanged((androidx.media3.common.DeviceInfo) target);
                return;
            case 8:
                ((androidx.media3.common.Player.Listener) item).onVideoSizeChanged((androidx.media3.common.VideoSize) target);
                return;
            case 16:
                MediaMetadata mediaMetadata = (MediaMetadata) target;
                com.google.android.exoplayer2.Player.Listener playerListener = (com.google.android.exoplayer2.Player.Listener) item;
                int metadataFlag = xj2.m0;
                playerListener.onMediaMetadataChanged(mediaMetadata);
                return;
            case 17:
                com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters = (com.google.android.exoplayer2.trackselection.TrackSelectionParameters) target;
                com.google.android.exoplayer2.Player.Listener playerListener3 = (com.google.android.exoplayer2.Player.Listener) item;
                int parametersFlag = xj2.m0;
                playerListener3.onTrackSelectionParametersChanged(parameters);
                return;
            case 18:
                com.google.android.exoplayer2.audio.AudioAttributes audioAttributes2 = (com.google.android.exoplayer2.audio.AudioAttributes) target;
                com.google.android.exoplayer2.Player.Listener playerListener4 = (com.google.android.exoplayer2.Player.Listener) item;
                int attributesFlag = xj2.m0;
                playerListener4.onAudioAttributesChanged(audioAttributes2);
                return;
            case 19:
                ((com.google.android.exoplayer2.Player.Listener) item).onMediaMetadataChanged(((PlayerHolderAlt) target).player.mediaMetadata);
                return;
            case 20:
                ((com.google.android.exoplayer2.Player.Listener) item).onMetadata((com.google.android.exoplayer2.metadata.Metadata) target);
                return;
            case 21:
                ((com.google.android.exoplayer2.Player.Listener) item).onDeviceInfoChanged((com.google.android.exoplayer2.DeviceInfo) target);
                return;
            case 22:
                ((com.google.android.exoplayer2.Player.Listener) item).onCues((CueGroup) target);
                return;
            // Any unlisted kind arrives here, so its target must be an exoplayer2 VideoSize.
            default:
                ((com.google.android.exoplayer2.Player.Listener) item).onVideoSizeChanged((VideoSize) target);
                return;
        }
    }

    @Override // unnamed.PerformanceInfoCallback
    public final void onSuccess(ThreadPerformanceInfo threadPerformanceInfo) {
        // The kind is ignored; the target is another PerformanceInfoCallback that receives the
        // result through a runnable posted to the main looper, so delivery is asynchronous.
        PerformanceInfoCallback callback = (PerformanceInfoCallback) this.target;
        boolean enabled = PerformanceMonitor.enabled;
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable10(19, callback, threadPerformanceInfo));
    }
}
