/*
 * Passes upstream bytes through in blocks of blockSize while pulling out metadata placed between
 * the blocks. After each block, one length byte gives the metadata size in 16-byte units. Those
 * bytes are read, stripped of trailing zeros and written as one sample to the metadata TrackOutput
 * kept in trackOutputHolder. remainingBytes carries the position within the current block across
 * read calls, so reads on one instance must come in stream order.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;
import androidx.media3.common.DataReader;
import androidx.media3.datasource.DataSpec;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;

public final class ChunkedDataSource implements DataSource {
    public final int blockSize;
    /**
     * Bytes still to be served before the next length byte; it counts down from blockSize to 0.
     */
    public int remainingBytes;
    /**
     * One-byte buffer reused for every length byte, so no array is allocated per block.
     */
    public final byte[] singleByte;
    public final DataSource upstream;
    public final TrackOutputHolder trackOutputHolder;

    /**
     * Guava's checkArgument throws IllegalArgumentException when blockSize is zero or less.
     * remainingBytes starts full, so the first block comes before any length byte.
     */
    public ChunkedDataSource(CountingDataSource upstream, int blockSize, TrackOutputHolder trackOutputHolder) {
        com.google.common.base.Preconditions.checkArgument(blockSize > 0);
        this.upstream = upstream;
        this.blockSize = blockSize;
        this.trackOutputHolder = trackOutputHolder;
        this.singleByte = new byte[1];
        this.remainingBytes = blockSize;
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        if (transferListener == null) {
            throw new NullPointerException();
        }
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int remaining = this.remainingBytes;
        DataReader dataReader = this.upstream;
        if (remaining == 0) {
            byte[] lengthByte = this.singleByte;
            if (dataReader.read(lengthByte, 0, 1) != -1) {
                // the length byte counts blocks of 16 bytes
                int metadataLength = (lengthByte[0] & 255) << 4;
                // Example: a length byte of 2 means 32 bytes follow. A length byte of 0 means no
                // metadata, and the block counter is simply refilled.
                if (metadataLength != 0) {
                    byte[] metadata = new byte[metadataLength];
                    int toRead = metadataLength;
                    int readOffset = 0;
                    while (toRead > 0) {
                        int read = dataReader.read(metadata, readOffset, toRead);
                        // If input ends inside the metadata, this returns -1 with remainingBytes
                        // still 0, so the next call starts again by reading a length byte.
                        if (read == -1) {
                            return -1;
                        }
                        readOffset += read;
                        toRead -= read;
                    }
                    // drop trailing zero padding
                    while (metadataLength > 0 && metadata[metadataLength - 1] == 0) {
                        metadataLength--;
                    }
                    // Nothing is written when every metadata byte was zero. For example, 32 bytes
                    // ending in 5 zeros give a 27-byte sample.
                    if (metadataLength > 0) {
                        ParsableByteArray parsableByteArray = new ParsableByteArray(metadata, metadataLength);
                        TrackOutputHolder trackOutputHolder = this.trackOutputHolder;
                        // The first sample is stamped with startTimeUs. Later samples use
                        // latestTimeUs(true), but never a time earlier than startTimeUs.
                        long timeUs = !trackOutputHolder.metadataSeen ? trackOutputHolder.startTimeUs : Math.max(trackOutputHolder.timeSource.latestTimeUs(true), trackOutputHolder.startTimeUs);
                        int size = parsableByteArray.bytesLeft();
                        TrackOutput trackOutput = trackOutputHolder.metadataOutput;
                        // getClass() throws NullPointerException here if metadataOutput is null,
                        // before any bytes are written.
                        trackOutput.getClass();
                        trackOutput.c(size, parsableByteArray);
                        trackOutput.sampleMetadata(timeUs, 1, size, 0, null);
                        trackOutputHolder.metadataSeen = true;
                    }
                }
                this.remainingBytes = this.blockSize;
            } else {
                return -1;
            }
        }
        // Capping at remainingBytes keeps one read from running into the next length byte. With 10
        // bytes left and a length of 4096, at most 10 bytes come back.
        int read = dataReader.read(buffer, offset, Math.min(this.remainingBytes, length));
        if (read != -1) {
            this.remainingBytes -= read;
        }
        return read;
    }
}
