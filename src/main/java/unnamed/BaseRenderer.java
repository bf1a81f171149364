/*
 * Shared base for media renderers: it holds the current sample stream, its formats and a time
 * offset, and adjusts what the stream returns before subclasses see it. replaceStream installs a
 * stream and announces it through onStreamChanged. readSource pulls formats or buffers, shifts
 * their times by the stream offset and tracks the furthest time read, with Long.MIN_VALUE marking
 * that the end was reached. createRendererException builds a playback error that records how well
 * the renderer supports the offending format.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.SampleStream;

/**
 * Base class for renderers that read samples and formats from a {@link SampleStream}.
 */
public abstract class BaseRenderer implements Renderer {
    public final FormatHolder formatHolder;
    public final int trackType;
    public RendererConfiguration inCount;
    public SampleStream stream;
    public int enabledState;
    public Format[] streamFormats;
    public PlayerId eventListener;
    public int rendererState;
    public long streamOffsetUs;
    public long readingPositionUs;
    public boolean streamIsFinal;
    public boolean sourceReadInProgress;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
        this.formatHolder = new FormatHolder();
        // Starting at Long.MIN_VALUE lets the first replaceStream take its start position, and
        // hasReadStreamToEnd reports true until then.
        this.readingPositionUs = Long.MIN_VALUE;
    }


    public static int combineSupportFlags(int formatSupport, int adaptiveSupport, int tunnelingSupport) {
        // Bit 0x80 is always set whatever the inputs, e.g. 4, 0, 0 gives 0x84.
        return formatSupport | adaptiveSupport | tunnelingSupport | 0x80;
    }

    public static int getAdaptiveSupport(int i) {
        // Keeps bits 0x100 and 0x80, so a value from combineSupportFlags always keeps 0x80 here.
        return i & 0x180;
    }

    public static int getTunnelingSupport(int i) {

        return i & 0x40;

    }

    public abstract int getFormatSupport(Format abstractLazySegmentFactory);

    public abstract String getName();

    public abstract void onPositionReset(long positionUs, boolean joining);

    public abstract void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs);

    public abstract void render(long positionUs, long elapsedUs);

    public abstract boolean isReady();

    public abstract boolean isEnded();

    public abstract void onDisabled();

    public final void replaceStream(Format[] sourceHolder3Arr, SampleStream sampleStream, long startPositionUs, long offsetUs) {
        // checkState throws IllegalStateException once streamIsFinal is set, so a finalized stream
        // cannot be swapped.
        Assertions.checkState(!this.streamIsFinal);
        this.stream = sampleStream;
        // An existing reading position is kept across stream changes; only the unset value is
        // replaced by the start position.
        if (this.readingPositionUs == Long.MIN_VALUE) {
            this.readingPositionUs = startPositionUs;
        }
        this.streamFormats = sourceHolder3Arr;
        this.streamOffsetUs = offsetUs;
        // Called last so the subclass sees the new stream, formats and offset already stored.
        onStreamChanged(sourceHolder3Arr, startPositionUs, offsetUs);
    }

    public void setOperatingRate(float speed, float targetSpeed) {

    }

    public final void reset() {
        boolean disabled = false;
        if (this.enabledState == 0) {

            disabled = true;
        }
        // Throws unless enabledState is 0, before the format holder is cleared or onReset runs.
        Assertions.checkState(disabled);
        this.formatHolder.clear();
        onReset();
    }

    public MediaClock getMediaClock() {
        return null;

    }

    @Override
    public void handleMessage(int messageType, Object message) {

    }

    public void onEnabled(boolean joining, boolean mayRender) {

    }

    public final ExoPlaybackException createRendererExceptionFromError(MediaCodecUtil.DecoderQueryException error, Format abstractLazySegmentFactory) {
        return createRendererException(4002, abstractLazySegmentFactory, error, false);
    }

    public void onReset() {

    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    public final boolean hasReadStreamToEnd() {
        return this.readingPositionUs == Long.MIN_VALUE;
    }

    // Result codes: -5 a format was read, -4 a buffer was read, -3 nothing was read.
    public final int readSource(FormatHolder abstractLazySegmentFactoryHolder, DecoderInputBuffer inputBuffer, int flags) {
        SampleStream sampleStream = this.stream;
        int readData = sampleStream.readData(abstractLazySegmentFactoryHolder, inputBuffer, flags);
        int bufferRead = -4;
        if (readData == -4) {
            if (inputBuffer.isEndOfStream()) {
                // Setting Long.MIN_VALUE makes hasReadStreamToEnd true. The end-of-stream buffer
                // is passed on as -4 only when the stream is final; otherwise the caller gets -3,
                // as if nothing was read.
                this.readingPositionUs = Long.MIN_VALUE;
                if (this.streamIsFinal) {
                    return bufferRead;
                }
                return -3;
            }
            // Sample times are moved onto the renderer's timeline, e.g. 1000 with offset 5000
            // becomes 6000, and readingPositionUs only ever grows.
            long timeUs = inputBuffer.timeUs + this.streamOffsetUs;
            inputBuffer.timeUs = timeUs;
            this.readingPositionUs = Math.max(this.readingPositionUs, timeUs);
        } else if (readData == -5) {
            Format abstractLazySegmentFactory = abstractLazySegmentFactoryHolder.format;
            long subsampleOffsetUs = abstractLazySegmentFactory.subsampleOffsetUs;
            // Long.MAX_VALUE is left as is; any other subsample offset is shifted by the stream
            // offset through a rebuilt Format placed back in the holder.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                Format.Builder formatBuilder = abstractLazySegmentFactory.buildUpon();
                formatBuilder.setSubsampleOffsetUs(subsampleOffsetUs + this.streamOffsetUs);
                abstractLazySegmentFactoryHolder.format = formatBuilder.build();
            }
        }
        return readData;
    }

    public int getAdditionalCapabilities() {
        return 0;
    }

    public final ExoPlaybackException createRendererException(int errorCode, Format abstractLazySegmentFactory, Exception cause, boolean isRecoverable) {
        // 4 is used when the format support cannot be determined
        int formatSupport = 4;
        if (abstractLazySegmentFactory != null) {
            // The flag blocks re-entry: if getFormatSupport leads back here, the nested call skips
            // the query and keeps 4.
            if (!this.sourceReadInProgress) {
                this.sourceReadInProgress = true;
                try {
                    // getFormatSupport may throw this exception without declaring it
                    if (false) {
                        throw (ExoPlaybackException) null;
                    }
                    formatSupport = getFormatSupport(abstractLazySegmentFactory);
                } catch (ExoPlaybackException ignored) {

                } finally {
                    this.sourceReadInProgress = false;
                }
            }
            // Only the low three bits of the support value are kept; with a null format the
            // default 4 is passed through.
            formatSupport &= 7;
        }
        // The error records the renderer's name and current rendererState along with the format
        // and its support value.
        return ExoPlaybackException.createForRenderer(cause, getName(), this.rendererState, abstractLazySegmentFactory, formatSupport, isRecoverable, errorCode);
    }
}
