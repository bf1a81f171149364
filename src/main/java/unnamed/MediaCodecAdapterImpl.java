/*
 * Wraps a MediaCodec for the player's adapter interface in synchronous mode: every dequeue uses a
 * zero timeout and returns at once. Below SDK 21, as reported by ObjectEquality.sdkInt, buffers
 * come from arrays cached from the codec and refreshed when the codec reports a change. From 21
 * on, each index is fetched directly. start does nothing here, and release drops the cached arrays
 * before releasing the codec.
 */
package unnamed;

import androidx.media3.decoder.CryptoInfo;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public final class MediaCodecAdapterImpl implements MediaCodecAdapter {
    public final MediaCodec codec;
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;

    public MediaCodecAdapterImpl(MediaCodec mediaCodec) {
        codec = mediaCodec;
        if (ObjectEquality.sdkInt < 21) {
            inputBuffers = mediaCodec.getInputBuffers();
            outputBuffers = mediaCodec.getOutputBuffers();
        }
    }

    @Override
    public final void start() {
    }

    @Override
    public final MediaFormat getOutputFormat() {
        return codec.getOutputFormat();
    }

    @Override
    public final void setParameters(Bundle bundle) {
        codec.setParameters(bundle);
    }

    @Override
    public final void setTimestampOffset(int i, long j) {
        // Releases output buffer i for rendering at timestamp j, which MediaCodec takes in
        // nanoseconds.
        codec.releaseOutputBuffer(i, j);
    }

    @Override
    public final int dequeueInputBufferIndex() {
        // With a zero timeout this returns -1 (INFO_TRY_AGAIN_LATER) at once when no input buffer
        // is free.
        return codec.dequeueInputBuffer(0L);
    }

    @Override
    public final int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        while (true) {
            MediaCodec mediaCodec = codec;
            int dequeueOutputBuffer = mediaCodec.dequeueOutputBuffer(bufferInfo, 0L);
            // -3 is INFO_OUTPUT_BUFFERS_CHANGED. The cache is refreshed on old SDKs and the loop
            // retries, so callers never see -3, while -1 and -2 (format changed) are returned.
            if (dequeueOutputBuffer == -3) {
                if (ObjectEquality.sdkInt < 21) {
                    outputBuffers = mediaCodec.getOutputBuffers();
                }
            } else {
                return dequeueOutputBuffer;
            }
        }
    }

    @Override
    public final void flush() {
        codec.flush();
    }

    @Override
    public final void releaseOutputBuffer(int i, boolean z) {
        codec.releaseOutputBuffer(i, z);
    }

    @Override
    public final void setVideoScalingMode(int i) {
        codec.setVideoScalingMode(i);
    }

    @Override
    public final ByteBuffer getInputBuffer(int i) {
        if (ObjectEquality.sdkInt >= 21) {
            return codec.getInputBuffer(i);
        }
        return inputBuffers[i];
    }

    @Override
    public final void setOutputSurface(Surface surface) {
        codec.setOutputSurface(surface);
    }

    @Override
    public final ByteBuffer getOutputBuffer(int i) {
        if (ObjectEquality.sdkInt >= 21) {
            return codec.getOutputBuffer(i);
        }
        return outputBuffers[i];
    }

    @Override
    public final void queueInputBuffer(int i, int i2, long j, int i3) {
        // The offset is fixed at 0, so i2 is the data size counted from the buffer's start.
        codec.queueInputBuffer(i, 0, i2, j, i3);
    }

    @Override
    public final void queueSecureInputBuffer(int i, CryptoInfo encryptedBuffer, long j) {
        MediaCodec mediaCodec = codec;
        int cryptoSize = encryptedBuffer.numSubSamples;
        // Offset and flags are passed as 0; the framework CryptoInfo is taken from
        // encryptedBuffer.
        mediaCodec.queueSecureInputBuffer(i, 0, encryptedBuffer.getFrameworkCryptoInfo(), j, 0);
    }

    @Override
    public final void setOnFrameRenderedListener(TickHandler tickHandler, Handler handler) {
        // Frame-rendered events from the codec reach tickHandler through FrameRenderedBridge,
        // delivered on handler's thread.
        FrameRenderedBridge listener = new FrameRenderedBridge(this, tickHandler, 3);
        codec.setOnFrameRenderedListener(listener, handler);
    }

    @Override
    public final void release() {
        inputBuffers = null;
        outputBuffers = null;
        MediaCodec mediaCodec = codec;
        mediaCodec.release();
    }
}
