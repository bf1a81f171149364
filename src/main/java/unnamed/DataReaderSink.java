/*
 * Lets an extractor advance past a track's data without keeping it. Array input is skipped in
 * place, and stream input is read into a reused scratch buffer and then overwritten. Format and
 * sample metadata calls do nothing.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

/**
 * A track output that discards everything written to it.
 */
public final class DataReaderSink implements TrackOutput {
    @Override
    public void format(Format format) {
    }

    @Override
    public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
        data.skipBytes(length);
    }
    public final byte[] scratchBuffer = new byte[4096];
    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart)
            throws IOException {
        // Reads at most 4096 bytes per call, so with length 10000 it reads up to 4096 and returns
        // that count, and the caller must call again for the rest.
        int maxLength = Math.min(scratchBuffer.length, length);
        int readLength = input.read(scratchBuffer, 0, maxLength);
        // End of input is returned as -1 only when allowEndOfInput is true; otherwise it is
        // reported as EOFException.
        if (readLength == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return readLength;
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {}
}
