/*
 * Abstraction over a MediaCodec-style codec. Callers dequeue input indices, fill and queue
 * buffers, either plain or encrypted with CryptoInfo, then dequeue output indices and release
 * them. An output buffer can be released with a render flag or a render time.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import androidx.media3.decoder.CryptoInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.OnFrameRenderedListener;

import java.nio.ByteBuffer;

public interface MediaCodecWrapper {
    MediaFormat getOutputFormat();

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    /**
     * Secure variant of queueInputBuffer that passes encryption data instead of a size and flags.
     */
    void queueSecureInputBuffer(int index, CryptoInfo cryptoInfo, long presentationTimeUs);

    void setWriteCallback(OnFrameRenderedListener yieldResultHandler, Handler handler);

    void releaseOutputBuffer(int index, boolean render);

    void signalEndOfInputStream();

    void flush();

    void setParameters(Bundle parameters);

    void setVideoScalingMode(int scalingMode);

    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    void release();

    void setOutputSurface(Surface surface);

    /**
     * Overload that takes a render timestamp in nanoseconds instead of a boolean render flag.
     */
    void releaseOutputBuffer(int index, long renderTimeNs);
}
