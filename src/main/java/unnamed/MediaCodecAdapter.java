/*
 * Adapts a MediaCodec to Media3's MediaCodecAdapter interface, passing most calls straight to the
 * codec. Every dequeue uses a zero timeout, so it returns at once instead of waiting. Below API 21
 * it caches the codec's input and output buffer arrays and indexes into them; from API 21 it asks
 * the codec for each buffer by index. release clears the cached arrays before releasing the codec.
 */
package unnamed;

import androidx.media3.decoder.CryptoInfo;

import androidx.media3.common.util.Util;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public final class MediaCodecAdapter implements androidx.media3.exoplayer.mediacodec.MediaCodecAdapter {

    public final MediaCodec codec;

    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;

    /**
     * @param codec The wrapped {@link MediaCodec}.
     */
    public MediaCodecAdapter(MediaCodec codec) {
        this.codec = codec;
        // Before API 21 the codec offers buffers only as arrays, so they are captured once here
        // and the output array is refreshed when the codec reports a change.
        if (Util.SDK_INT < 21) {
            inputBuffers = codec.getInputBuffers();
            outputBuffers = codec.getOutputBuffers();
        }
    }

    @Override
    public void start() {
        // Do nothing.
    }

    @Override
    public MediaFormat getOutputFormat() {
        return codec.getOutputFormat();
    }

    @Override
    public void setParameters(Bundle parameters) {
        codec.setParameters(parameters);
    }

    @Override
    public void releaseOutputBuffer(int index, long renderTimeStampNs) {
        codec.releaseOutputBuffer(index, renderTimeStampNs);
    }

    @Override
    public int dequeueInputBufferIndex() {
        // Returns a free buffer index, or MediaCodec.INFO_TRY_AGAIN_LATER at once when none is
        // free.
        return codec.dequeueInputBuffer(0);
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        int index;
        // Keep polling while the codec reports that its output buffers changed.
        do {
            index = codec.dequeueOutputBuffer(bufferInfo, 0);
            // Only pre-21 code holds an array that can go stale; on newer APIs the status is
            // simply skipped.
            if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && Util.SDK_INT < 21) {
                outputBuffers = codec.getOutputBuffers();
            }
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        // The result is a buffer index or another status such as INFO_OUTPUT_FORMAT_CHANGED or
        // INFO_TRY_AGAIN_LATER, never INFO_OUTPUT_BUFFERS_CHANGED.
        return index;
    }

    @Override
    public void flush() {
        codec.flush();
    }

    @Override
    public void releaseOutputBuffer(int index, boolean render) {
        codec.releaseOutputBuffer(index, render);
    }

    @Override
    public void setVideoScalingMode(int scalingMode) {
        codec.setVideoScalingMode(scalingMode);
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        // Below API 21 the index must fall within the array captured in the constructor.
        return Util.SDK_INT >= 21 ? codec.getInputBuffer(index) : inputBuffers[index];
    }

    @Override
    public void setOutputSurface(Surface surface) {
        codec.setOutputSurface(surface);
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return Util.SDK_INT >= 21
                ? codec.getOutputBuffer(index) : outputBuffers[index];
    }

    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        // The offset is fixed at 0, so the data must start at the beginning of the buffer.
        codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void setOnFrameRenderedListener(final androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.OnFrameRenderedListener listener, Handler handler) {
        // The relay gets this adapter, the listener and the constant 1, and the codec calls it on
        // the given handler.
        FrameRenderedRelay relay = new FrameRenderedRelay(this, listener, 1);
        codec.setOnFrameRenderedListener(relay, handler);
    }

    @Override
    public void queueSecureInputBuffer(int index, CryptoInfo buffer, long presentationTimeUs) {
        // Offset and flags are both fixed at 0, and the Media3 CryptoInfo is converted to its
        // framework form.
        codec.queueSecureInputBuffer(
                index, 0, buffer.getFrameworkCryptoInfo(), presentationTimeUs, 0);
    }

    @Override
    public void release() {
        // The cached arrays are dropped before the codec is released; on pre-21 devices a later
        // buffer lookup throws NullPointerException.
        inputBuffers = null;
        outputBuffers = null;
        codec.release();
    }

}
