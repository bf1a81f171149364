/*
 * Turns a stream of camera-motion samples into rotation updates for a registered listener. render
 * reads samples into one reused buffer until it holds data up to 100,000 past the playback
 * position, decodes each 16-byte sample into three floats and passes them on with a time relative
 * to the stream offset. The listener arrives through handleMessage; disable and onPositionReset
 * call release on it, and onPositionReset also clears the read-ahead mark.
 */
package unnamed;

import java.nio.ByteBuffer;
import com.google.android.exoplayer2.util.ParsableByteArray;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.common.Format;

public final class CameraMotionRenderer extends BaseRenderer {
    /**
     * Time of the most recently read sample. Long.MIN_VALUE means nothing has been read since the
     * last reset, so the read-ahead loop in render always runs.
     */
    public long lastSampleTime;
    public FrameListener motionListener;

    /**
     * Reused for every sample read in render and cleared before each read, so no sample data
     * carries over between iterations.
     */
    public final DecoderInputBase buffer = new DecoderInputBase(1);

    public final ParsableByteArray scratch = new ParsableByteArray();
    /**
     * Offset received in onStreamChanged and subtracted from each sample time before it reaches
     * the listener.
     */
    public long streamOffset;

    @Override
    public final int getFormatSupport(Format mediaFormat3) {
        // Only the camera-motion MIME type gets a non-zero support value; every other format,
        // including one with a null MIME type, gets all-zero flags.
        return "application/x-camera-motion".equals(mediaFormat3.sampleMimeType) ? BaseRenderer.combineSupportFlags(4, 0, 0) : BaseRenderer.combineSupportFlags(0, 0, 0);
    }

    @Override
    public final void handleMessage(int i, Object obj) {
        // Message 8 replaces the listener. Passing null turns off delivery, because render checks
        // for null before decoding.
        if (i == 8) {
            this.motionListener = (FrameListener) obj;
        }
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final boolean isReady() {
        // Reports ready at all times, because motion samples are optional side data and never hold
        // up playback.
        return true;
    }

    @Override
    public final boolean isEnded() {
        return hasReadStreamToEnd();
    }

    @Override
    public final void disable() {
        FrameListener frameListener = this.motionListener;
        if (frameListener != null) {
            frameListener.release();
        }
    }

    @Override
    public final void onPositionReset(long j, boolean z) {
        // Resets the read-ahead mark so that the next render call reads again from the new
        // position, and releases the listener's state.
        this.lastSampleTime = Long.MIN_VALUE;
        FrameListener frameListener = this.motionListener;
        if (frameListener != null) {
            frameListener.release();
        }
    }

    @Override
    public final void onStreamChanged(Format[] mediaFormat3Arr, long j, long j2) {
        this.streamOffset = j2;
    }

    @Override
    public final void render(long j, long j2) {
        float[] fArr;
        // Reads ahead while the last sample is less than 100,000 past the position. For example,
        // with j = 2,000,000 the loop continues until a sample at or after 2,100,000 has been
        // read, or the stream ends.
        while (!hasReadStreamToEnd() && this.lastSampleTime < 100000 + j) {
            DecoderInputBase decoderInputBase = this.buffer;
            decoderInputBase.clear3();
            FormatHolder animationListener = this.formatHolder;
            animationListener.clear2();
            // The loop continues only on result -4 with a buffer that is not end-of-stream. Any
            // other result, or the end of the stream, returns and waits for the next render call.
            if (readSource(animationListener, decoderInputBase, 0) == -4 && !decoderInputBase.isEndOfStream()) {
                this.lastSampleTime = decoderInputBase.timeUs;
                // The read-ahead mark advances even with no listener or for decode-only samples,
                // so those samples are consumed and then dropped.
                if (this.motionListener != null && !decoderInputBase.isDecodeOnly()) {
                    // Flips the buffer so that remaining() counts the bytes just written instead
                    // of the free space.
                    decoderInputBase.flip2();
                    ByteBuffer byteBuffer = decoderInputBase.data;
                    int i = BinarySearch.version;
                    // a motion sample holds a 4-byte header followed by three floats
                    if (byteBuffer.remaining() != 16) {
                        fArr = null;
                    } else {
                        // Reads straight from the backing array. The scratch reader is positioned
                        // past the header, relative to the array offset.
                        byte[] array = byteBuffer.array();
                        int limit = byteBuffer.limit();
                        ParsableByteArray headerBuffer = this.scratch;
                        headerBuffer.wrap(limit, array);
                        headerBuffer.setPosition(byteBuffer.arrayOffset() + 4);
                        float[] fArr2 = new float[3];
                        for (int i2 = 0; i2 < 3; i2++) {
                            // Each 4-byte int is turned into a float bit for bit, which gives
                            // three consecutive floats after the header.
                            fArr2[i2] = Float.intBitsToFloat(headerBuffer.readInt());
                        }
                        fArr = fArr2;
                    }
                    // A sample of any size other than 16 bytes gives a null array and is skipped
                    // without notifying the listener.
                    if (fArr != null) {
                        this.motionListener.onTransformUpdate(this.lastSampleTime - this.streamOffset, fArr);
                    }
                }
            } else {
                return;
            }
        }
    }

    public CameraMotionRenderer() {
        // Passes 6 to the base renderer as its track type.
        super(6);
    }
}
