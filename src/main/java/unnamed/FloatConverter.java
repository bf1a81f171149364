/*
 * A PCM processor that accepts three-byte or four-byte integer samples, or encoding 4, and turns
 * the integer kinds into float samples. configure rejects other encodings, and process reads
 * little-endian samples, scales them and writes their float bits to a buffer from allocateBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import androidx.media3.common.audio.AudioProcessor.AudioFormat;

public final class FloatConverter extends PcmProcessor {
    /**
     * floatToIntBits collapses every NaN to one canonical pattern, so comparing against this value
     * catches any NaN.
     */
    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    @Override // unnamed.PcmProcessor
    public final AudioFormat configure(AudioFormat audioFormat) throws UnsupportedFormatException {
        int n = audioFormat.encoding;
        if (n != 536870912 && n != 805306368 && n != 4) {
            throw new UnsupportedFormatException(audioFormat);
        }
        AudioFormat audioFormat2 = AudioFormat.NOT_SET;
        // Input already in encoding 4 gets NOT_SET instead of a format, so it is not converted
        // here; other input keeps its rate and channels and gets encoding 4.
        if (n == 4) return audioFormat2;
        return new AudioFormat(audioFormat.sampleRate, audioFormat.channelCount, 4);
    }

    // Converts 24-bit and 32-bit integer PCM to 32-bit float PCM
    @Override // unnamed.PcmProcessor
    public final void process(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int n = limit - position;
        ByteBuffer byteBuffer2;
        int putInt;
        int n2;
        // The input encoding accepted by configure picks the branch, and any other encoding
        // throws.
        int n3 = this.inputFormat.encoding;
        if (n3 != 536870912) {
            if (n3 != 805306368) throw new IllegalStateException();
            byteBuffer2 = allocateBuffer(n);
            while (position < limit) {
                // Builds a little-endian signed int and scales it by 1/(2^31-1), so
                // Integer.MAX_VALUE maps to 1.0 and 0x40000000 maps to about 0.5.
                float f = (float)((byteBuffer.get(position) & 255 | (byteBuffer.get(position + 1) & 255) << 8 | (byteBuffer.get(position + 2) & 255) << 16 | (byteBuffer.get(position + 3) & 255) << 24) * 4.656612875245797E-10);
                putInt = Float.floatToIntBits(f);
                n2 = putInt;
                if (putInt == NAN_BITS) {
                    n2 = Float.floatToIntBits(0.0f);
                }
                byteBuffer2.putInt(n2);
                position += 4;
            }
        } else {
            // Three input bytes become four output bytes; for example, 300 input bytes make 100
            // samples and 400 output bytes.
            byteBuffer2 = allocateBuffer(n / 3 * 4);
            while (true) {
                if (position >= limit) break;
                // The three bytes fill the top 24 bits of an int, so the same scale applies; for
                // example, bytes 00 00 40 give 0x40000000, about 0.5.
                float f = (float)(((byteBuffer.get(position) & 255) << 8 | (byteBuffer.get(position + 1) & 255) << 16 | (byteBuffer.get(position + 2) & 255) << 24) * 4.656612875245797E-10);
                putInt = Float.floatToIntBits(f);
                n2 = putInt;
                if (putInt == NAN_BITS) {
                    n2 = Float.floatToIntBits(0.0f);
                }
                byteBuffer2.putInt(n2);
                position += 3;
            }
        }
        // Marks all input as consumed, then flips the output so it can be read.
        byteBuffer.position(byteBuffer.limit());
        byteBuffer2.flip();
    }
}
