/*
 * Converts PCM audio to 16-bit little-endian. onConfigure accepts six encodings and reports 16-bit
 * output, or NOT_SET when the input is already 16-bit. queueInput reads pendingInputAudioFormat,
 * sizes one output buffer from the input byte count, rewrites every sample into it, then consumes
 * all input.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;
import androidx.media3.common.C;
import androidx.media3.common.util.Util;

import java.nio.ByteBuffer;

public final class PcmFormatConverter extends BaseAudioProcessor {
    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position2 = inputBuffer.position();
        int limit2 = inputBuffer.limit();
        // Output size follows from input size. One-byte samples double, four-byte samples halve,
        // and three-byte samples keep two of three bytes (6 bytes give 4). Big-endian 16-bit keeps the
        // same size.
        int i = limit2 - position2;
        int i3 = this.pendingInputAudioFormat.encoding;
        // Plain 16-bit input matches none of these branches and throws, so queueInput relies on
        // onConfigure having handled that case.
        if (i3 != C.ENCODING_PCM_8BIT) {
            if (i3 != C.ENCODING_PCM_FLOAT) {
                if (i3 != C.ENCODING_PCM_16BIT_BIG_ENDIAN) {
                    if (i3 != 536870912) {
                        if (i3 != 805306368) {
                            throw new IllegalStateException();
                        }
                        i /= 2;
                    } else {
                        i = (i / 3) * 2;
                    }
                }
            } else {
                i /= 2;
            }
        } else {
            i *= 2;
        }
        ByteBuffer replaceOutputBuffer2 = replaceOutputBuffer(i);
        int i4 = this.pendingInputAudioFormat.encoding;
        if (i4 != C.ENCODING_PCM_8BIT) {
            if (i4 != C.ENCODING_PCM_FLOAT) {
                if (i4 == C.ENCODING_PCM_16BIT_BIG_ENDIAN) {
                    // Swaps each byte pair; for example, 0x12 0x34 becomes 0x34 0x12.
                    while (position2 < limit2) {
                        replaceOutputBuffer2.put(inputBuffer.get(position2 + 1));
                        replaceOutputBuffer2.put(inputBuffer.get(position2));
                        position2 += 2;
                    }
                } else if (i4 != 536870912) {
                    if (i4 != 805306368) {
                        throw new IllegalStateException();
                    }
                    // Keeps bytes 2 and 3 of each four-byte sample, the upper half of a
                    // little-endian value, and drops the lower two.
                    while (position2 < limit2) {
                        replaceOutputBuffer2.put(inputBuffer.get(position2 + 2));
                        replaceOutputBuffer2.put(inputBuffer.get(position2 + 3));
                        position2 += 4;
                    }
                } else {
                    // Keeps bytes 1 and 2 of each three-byte sample, dropping the least
                    // significant byte.
                    while (position2 < limit2) {
                        replaceOutputBuffer2.put(inputBuffer.get(position2 + 1));
                        replaceOutputBuffer2.put(inputBuffer.get(position2 + 2));
                        position2 += 3;
                    }
                }
            } else {
                while (position2 < limit2) {
                    // Clamps to [-1, 1] and scales by 32767, writing the low byte first; 0.5 gives
                    // 16383.5, truncated to 16383.
                    short clamp = (short) (Util.constrainValue(inputBuffer.getFloat(position2), -1.0f, 1.0f) * 32767.0f);
                    replaceOutputBuffer2.put((byte) (clamp & 255));
                    replaceOutputBuffer2.put((byte) ((clamp >> 8) & 255));
                    position2 += 4;
                }
            }
        } else {
            while (position2 < limit2) {
                // Unsigned 8-bit becomes the high byte after subtracting 128, with a zero low
                // byte; 200 gives 72, so 18432, and 0 gives -32768.
                replaceOutputBuffer2.put((byte) 0);
                replaceOutputBuffer2.put((byte) ((inputBuffer.get(position2) & 255) - 128));
                position2++;
            }
        }
        // Marks all input consumed, and the flip below lets readers take the output from its
        // start.
        inputBuffer.position(inputBuffer.limit());
        replaceOutputBuffer2.flip();
    }

    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat audioFormat) throws UnhandledAudioFormatException {
        int i = audioFormat.encoding;
        if (i == C.ENCODING_PCM_8BIT || i == C.ENCODING_PCM_16BIT || i == C.ENCODING_PCM_16BIT_BIG_ENDIAN || i == 536870912 || i == 805306368 || i == C.ENCODING_PCM_FLOAT) {
            // Only 16-bit input returns NOT_SET, since it needs no conversion.
            return i != C.ENCODING_PCM_16BIT ? new AudioProcessor.AudioFormat(audioFormat.sampleRate, audioFormat.channelCount, C.ENCODING_PCM_16BIT) : AudioProcessor.AudioFormat.NOT_SET;
        }
        throw new UnhandledAudioFormatException(audioFormat);
    }
}
