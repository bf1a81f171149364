/*
 * Converts 24-bit or 32-bit little-endian integer PCM into float samples. onConfigure accepts
 * those two encodings plus encoding 4, the float encoding this processor writes. queueInput reads
 * the pending input format, reads each whole sample, scales it, and writes the float bits into a
 * fresh output buffer.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.ByteBuffer;

public final class FloatPcmConverter extends BaseAudioProcessor {
    /**
     * Bit pattern of the canonical NaN, used to spot NaN results so they can be written as zero.
     */
    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    @Override // unnamed.BaseAudioProcessor
    public final AudioFormat onConfigure(AudioFormat format) throws UnhandledAudioFormatException {
        int i = format.encoding;
        // Integer input gets an output format with the same rate and channels but encoding 4.
        // Input already in encoding 4 gets NOT_SET instead. Anything else throws.
        if (i == 536870912 || i == 805306368 || i == 4) {
            return i != 4 ? new AudioFormat(format.sampleRate, format.channelCount, 4) : AudioFormat.NOT_SET;
        }
        throw new UnhandledAudioFormatException(format);
    }

    @Override // AudioProcessor
    public final void queueInput(ByteBuffer byteBuffer) {
        ByteBuffer output;
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int size = limit - position;
        int encoding = pendingInputAudioFormat.encoding;
        int nanBits = NAN_BITS;
        // Only the two integer encodings accepted by onConfigure can reach here, and any other
        // value throws IllegalStateException.
        if (encoding != 536870912) {
            if (encoding != 805306368) {
                throw new IllegalStateException();
            }
            output = replaceOutputBuffer(size);
            // 32-bit little-endian integer samples
            while (position < limit) {
                // The integer is scaled by 2^-31, so 1073741824 becomes 0.5 and the int range maps
                // into [-1, 1).
                int bits = Float.floatToIntBits((float) (((byteBuffer.get(position) & 255)
                        | ((byteBuffer.get(position + 1) & 255) << 8)
                        | ((byteBuffer.get(position + 2) & 255) << 16)
                        | ((byteBuffer.get(position + 3) & 255) << 24)) * 4.656612875245797E-10d));
                if (bits == nanBits) {
                    bits = Float.floatToIntBits(0.0f);
                }
                output.putInt(bits);
                position += 4;
            }
        } else {
            // Every 3 input bytes become 4 output bytes, so 6 bytes of input need an 8-byte
            // buffer.
            output = replaceOutputBuffer((size / 3) * 4);
            // 24-bit little-endian samples, shifted into the 32-bit range
            while (position < limit) {
                // The bytes are placed in bits 8 to 31, so the 24-bit sample 0x400000 becomes
                // 0x40000000 and then 0.5.
                int bits = Float.floatToIntBits((float) ((((byteBuffer.get(position) & 255) << 8)
                        | ((byteBuffer.get(position + 1) & 255) << 16)
                        | ((byteBuffer.get(position + 2) & 255) << 24)) * 4.656612875245797E-10d));
                if (bits == nanBits) {
                    bits = Float.floatToIntBits(0.0f);
                }
                output.putInt(bits);
                position += 3;
            }
        }
        // Marks the whole input as consumed, then flips the output so it can be read from its
        // start.
        byteBuffer.position(byteBuffer.limit());
        output.flip();
    }
}
