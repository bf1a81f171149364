/*
 * MediaDataSource over a seekable stream. It tracks the current offset in position and seeks only
 * when a read asks for another offset. It reports an unknown size (-1). After a failed read it
 * sets position to -1, which forces a seek on the next read.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public final class SeekableMediaDataSource extends MediaDataSource {

    public final SeekableInputStream stream;
    /**
     * Offset the stream is at, or -1 when unknown.
     */
    public long position;

    public SeekableMediaDataSource(SeekableInputStream seekableInputStream) {
        this.stream = seekableInputStream;
    }

    @Override // android.media.MediaDataSource
    public final void close() {
    }

    @Override // android.media.MediaDataSource
    public final long getSize() {
        return -1L;
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long j, byte[] bArr, int i, int i2) {
        int read;
        if (i2 == 0) {
            return 0;
        }
        if (j < 0) {
            return -1;
        }
        try {
            long j2 = this.position;
            SeekableInputStream seekableInputStream = this.stream;
            if (j2 != j) {
                // With a known position, an offset at or past position plus available bytes is
                // treated as the end. For example, position 100 with 50 available gives -1 for a
                // request at 150, and no seek happens.
                if (j2 >= 0 && j >= seekableInputStream.inputStream.available() + j2) {
                    return -1;
                }
                seekableInputStream.seekTo(j);
                this.position = j;
            }
            // Caps the read at the bytes available without blocking.
            if (i2 > seekableInputStream.inputStream.available()) {
                i2 = seekableInputStream.inputStream.available();
            }
            read = seekableInputStream.read(bArr, i, i2);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException unused) {
            // handled below: a failed read invalidates the position
        }
        // Reached on an IOException or a negative read count. The -1 position makes the next call
        // seek before reading.
        this.position = -1L;
        return -1;
    }
}
