/*
 * Abstract base for a media3 renderer that keeps the current sample stream, its formats and time
 * offset, and how far it has read. readSource pulls samples or formats from the stream and shifts
 * their times by the stream offset. replaceStream swaps in a new stream and tells subclasses
 * through onStreamChanged. Subclasses supply format support, readiness, rendering and naming,
 * while the static helpers pack and unpack capability flags.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.Renderer;

public abstract class BaseRenderer2 implements Renderer {
    public final int trackType;
    public int index;
    public Format[] streamFormats;
    public long streamOffsetUs;
    public boolean streamIsFinal;
    public SampleStream sampleStream;
    /**
     * Long.MIN_VALUE marks the stream as read to the end; it starts there, so a fresh renderer
     * counts as read to the end until a stream is set.
     */
    public long readingPositionUs;
    public boolean isFormatChecking;
    public int state;
    public AudioSessionWrapper sampleQueue;
    public RendererConfig stream;
    public final FormatHolder formatHolder;

    public BaseRenderer2(int trackType) {
        this.trackType = trackType;
        this.formatHolder = new FormatHolder();
        this.readingPositionUs = Long.MIN_VALUE;
    }

    public static int combineFlags(int i, int i2, int i3) {
        // Always sets bit 0x80 on top of the inputs; for example combineFlags(4, 0, 0) is 0x84,
        // whose getAdaptiveSupport part is 0x80.
        return i | i2 | i3 | 0x80;
    }

    public static int getAdaptiveSupport(int i) {
        return i & 0x180;
    }

    public static int getTunnelingSupport(int i) {
        return i & 0x40;
    }

    public abstract int supportsFormat(Format format);

    public int getPlatformCapabilities() {
        return 0;
    }

    @Override
    public void handleMessage(int i, Object obj) {
    }

    public final ExoPlaybackException createRendererException(int errorCode, Format format, Exception exc, boolean z) {
        int i;
        // isFormatChecking stops a nested call made during supportsFormat from querying support
        // again. A null format, a nested call or a thrown RuntimeException all report support as
        // 4; otherwise the low three bits of supportsFormat are kept.
        if (format == null || this.isFormatChecking) {
            i = 4;
        } else {
            this.isFormatChecking = true;
            try {
                i = supportsFormat(format) & 7;
            } catch (RuntimeException e) {
                i = 4;
            } finally {
                this.isFormatChecking = false;
            }
        }
        return ExoPlaybackException.createForRenderer(exc, getName(), this.index, format, format == null ? 4 : i, z, errorCode);
    }

    public final ExoPlaybackException createRendererExceptionFromError(PlaybackFailure error, Format format) {
        return createRendererException(4002, format, error, false);
    }

    public ClockSource getMediaClock() {
        return null;
    }

    public abstract String getName();

    public final boolean hasReadStreamToEnd() {
        return this.readingPositionUs == Long.MIN_VALUE;
    }

    public abstract boolean isSourceReady();

    public abstract boolean isEnded();

    public abstract void disable();

    public void onEnabled(boolean z, boolean z2) {
    }

    public abstract void onPositionReset(long j, boolean z);

    public void onStarted() {
    }

    public void onStopped() {
    }

    public void onDisabled() {
    }

    public abstract void onStreamChanged(Format[] formats, long j, long j2);

    public final int readSource(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int i) {
        int g = this.sampleStream.readData((FormatHolder) formatHolder, decoderInputBuffer, i);
        // An end-of-stream buffer marks the position as read to the end and returns -4 only for
        // the final stream, else -3, so no end is reported while another stream may follow. Other
        // samples get the stream offset added, for example 1000 with offset 5000 becomes 6000, and
        // the reading position keeps the largest time seen.
        if (g == -4) {
            if (decoderInputBuffer.isEndOfStream()) {
                this.readingPositionUs = Long.MIN_VALUE;
                return this.streamIsFinal ? -4 : -3;
            }
            long j = decoderInputBuffer.timeUs + this.streamOffsetUs;
            decoderInputBuffer.timeUs = j;
            this.readingPositionUs = Math.max(this.readingPositionUs, j);
        } else if (g == -5) {
            Format format = (Format) formatHolder.format;
            format.getClass();
            long j2 = format.subsampleOffsetUs;
            // A Long.MAX_VALUE subsample offset is left as it is; any other is shifted by the
            // stream offset in a rebuilt Format.
            if (j2 != Long.MAX_VALUE) {
                Format.Builder builder = format.buildUpon();
                builder.setSubsampleOffsetUs(j2 + this.streamOffsetUs);
                formatHolder.format = builder.build();
            }
        }
        return g;
    }

    public abstract void render(long j, long j2);

    public final void replaceStream(Format[] formats, SampleStream sampleStream, long startPositionUs, long offsetUs) {
        // A final stream cannot be replaced, and the reading position is only reset to the start
        // when it held the read-to-end marker.
        com.google.common.base.Preconditions.checkState(!this.streamIsFinal);
        this.sampleStream = sampleStream;
        if (this.readingPositionUs == Long.MIN_VALUE) {
            this.readingPositionUs = startPositionUs;
        }
        this.streamFormats = formats;
        this.streamOffsetUs = offsetUs;
        onStreamChanged(formats, startPositionUs, offsetUs);
    }

    public final void reset() {
        com.google.common.base.Preconditions.checkState(this.state == 0);
        this.formatHolder.clear();
        onStarted();
    }

    public void setPlaybackSpeed(float f, float f2) {
    }
}
