/*
 * Configuration accepts six input encodings and announces 16-bit little-endian output for all of
 * them except 16-bit input itself. queueInput sizes an output buffer from the input byte count and
 * the pending input encoding, then converts sample by sample into it. It finally marks the whole
 * input consumed and flips the output for reading. The size rule and the conversion loop must
 * agree for each encoding, since the output buffer is requested at exactly the computed size.
 */
package unnamed;

import java.nio.ByteBuffer;
import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;
import androidx.media3.common.C;
import androidx.media3.common.util.Util;

/**
 * Converts several PCM input encodings to 16-bit little-endian output (C.ENCODING_PCM_16BIT).
 */
public final class PcmConverter extends BaseAudioProcessor {
    @Override
    public final AudioFormat onConfigure(AudioFormat format) throws UnhandledAudioFormatException {
        int encoding = format.encoding;
        if (encoding == C.ENCODING_PCM_8BIT || encoding == C.ENCODING_PCM_16BIT || encoding == C.ENCODING_PCM_16BIT_BIG_ENDIAN || encoding == 536870912 || encoding == 805306368 || encoding == C.ENCODING_PCM_FLOAT) {
            // Input that is already 16-bit needs no processing, so UNSET is returned instead
            // of a new format.
            return encoding != C.ENCODING_PCM_16BIT ? new AudioFormat(format.sampleRate, format.channelCount, C.ENCODING_PCM_16BIT) : AudioFormat.NOT_SET;
        }
        throw new UnhandledAudioFormatException(format);
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Output size per encoding: 8-bit doubles, float and the four-byte encoding halve, and the
        // three-byte encoding keeps two of every three bytes, e.g. 12 input bytes give 8.
        int outputSize = limit - position;
        int encoding = this.pendingInputAudioFormat.encoding;
        if (encoding == C.ENCODING_PCM_8BIT) {
            outputSize *= 2;
        } else if (encoding == C.ENCODING_PCM_FLOAT) {
            outputSize /= 2;
        } else if (encoding == 536870912) {
            outputSize = (outputSize / 3) * 2;
        } else if (encoding == 805306368) {
            outputSize /= 2;
        } else if (encoding != C.ENCODING_PCM_16BIT_BIG_ENDIAN) {
            // 16-bit big-endian input keeps its size, everything else is unsupported
            throw new IllegalStateException();
        }
        ByteBuffer output = replaceOutputBuffer(outputSize);
        int currentEncoding = this.pendingInputAudioFormat.encoding;
        if (currentEncoding == C.ENCODING_PCM_8BIT) {
            while (position < limit) {
                output.put((byte) 0);
                // Each unsigned byte becomes a 16-bit sample with a zero low byte and a high byte
                // shifted down by 128; e.g. 200 gives high byte 72, sample 18432.
                output.put((byte) ((byteBuffer.get(position) & 255) - 128));
                position++;
            }
        } else if (currentEncoding == C.ENCODING_PCM_FLOAT) {
            while (position < limit) {
                // Clamped to [-1, 1], scaled by 32767 and truncated, then written low byte first;
                // e.g. 0.5 gives 16383, bytes 0xFF then 0x3F.
                short sample = (short) ((int) (Util.constrainValue(byteBuffer.getFloat(position), -1.0f, 1.0f) * 32767.0f));
                output.put((byte) (sample & 255));
                output.put((byte) ((sample >> 8) & 255));
                position += 4;
            }
        } else if (currentEncoding == C.ENCODING_PCM_16BIT_BIG_ENDIAN) {
            while (position < limit) {
                // Big-endian byte pairs are swapped to little-endian order.
                output.put(byteBuffer.get(position + 1));
                output.put(byteBuffer.get(position));
                position += 2;
            }
        } else if (currentEncoding == 536870912) {
            while (position < limit) {
                // Keeps bytes 1 and 2 of each three-byte group and drops byte 0.
                output.put(byteBuffer.get(position + 1));
                output.put(byteBuffer.get(position + 2));
                position += 3;
            }
        } else if (currentEncoding == 805306368) {
            while (position < limit) {
                // Keeps bytes 2 and 3 of each four-byte group and drops bytes 0 and 1.
                output.put(byteBuffer.get(position + 2));
                output.put(byteBuffer.get(position + 3));
                position += 4;
            }
        } else {
            throw new IllegalStateException();
        }
        // Moving position to limit marks all input consumed; flip exposes the written bytes for
        // reading.
        byteBuffer.position(byteBuffer.limit());
        output.flip();
    }
}
