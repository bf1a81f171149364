/*
 * Base for subtitle decoders built on media3's SimpleDecoder, using two input and two output
 * buffers. Each input buffer is given room for at least 1024 bytes up front. decodeInternal passes
 * the input bytes to the abstract decode and stores the resulting Subtitle in the output buffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Objects;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.decoder.SimpleDecoder;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

public abstract class ByteBufferDecoder extends SimpleDecoder implements TickListener {
    public ByteBufferDecoder() {
        super(new ByteCounter[2], new SubtitleOutputBuffer[2]);
        int i = this.inputBufferCount;
        DecoderInputBuffer[] buffer = this.inputBuffers;
        // The base class must have allocated exactly as many input buffers as the array holds
        // before they are pre-sized.
        com.google.common.base.Preconditions.checkState(i == buffer.length);
        for (DecoderInputBuffer buffer2 : buffer) {
            buffer2.ensureSpaceForWrite(1024);
        }
    }

    public abstract Subtitle decode(boolean flag, int length, byte[] data) throws DecoderException;

    /**
     * Tick events are accepted and ignored.
     */
    @Override
    public final void onTick(long time) {
    }

    @Override
    public final DecoderException decodeInternal(DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean flag) {
        ByteCounter input = (ByteCounter) inputBuffer;
        SubtitleOutputBuffer output = (SubtitleOutputBuffer) outputBuffer;
        try {
            ByteBuffer byteBuffer = input.data;
            Objects.requireNonNull(byteBuffer);
            byte[] array = byteBuffer.array();
            // limit() is passed as the length, so decode should read only the first limit bytes of
            // the backing array, which may be larger.
            output.setContent(input.timeUs, decode(flag, byteBuffer.limit(), array), input.bytes);
            switch (output.mode) {
                case 0:
                    // Masking with Integer.MAX_VALUE clears the sign bit of flags; both branches
                    // do the same.
                    output.flags &= Integer.MAX_VALUE;
                    return null;
                default:
                    output.flags &= Integer.MAX_VALUE;
                    return null;
            }
        } catch (DecoderException e) {
            // Decoding errors are returned rather than thrown, the form SimpleDecoder expects from
            // decodeInternal.
            return e;
        }
    }
}
