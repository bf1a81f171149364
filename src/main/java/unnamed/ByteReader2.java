/*
 * Holds state for reading big-endian integers from an ExtractorInput: a reusable eight-byte
 * scratch buffer, plus a VarIntReader and a queue created up front.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.mkv.EbmlProcessor;

public final class ByteReader2 {
    public EbmlProcessor callback;
    public int length;
    public long position;
    public final ArrayDeque queue;
    public final VarIntReader varIntReader;
    public final byte[] buffer;
    public int offset;

    public ByteReader2() {
        VarIntReader reader = new VarIntReader();
        this.varIntReader = reader;
        this.buffer = new byte[8];
        this.queue = new ArrayDeque();
    }

    /**
     * byteCount must be at most 8, the scratch buffer's size; the bytes are read fully, then
     * folded most significant first, so bytes 0x01, 0x02 give 258.
     */
    public final long readBigEndianLong(ExtractorInput extractorInput, int byteCount) throws IOException {
        byte[] bytes = this.buffer;
        extractorInput.readFully(bytes, 0, byteCount);
        long value = 0;
        for (int index = 0; index < byteCount; index++) {
            // Masking with 255 stops a negative byte from sign-extending into the higher bits.
            value = (value << 8) | (bytes[index] & 255);
        }
        return value;
    }
}
