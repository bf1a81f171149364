/*
 * Wraps an input stream, counts every byte read through it, and turns an early end of stream into
 * an IOException when fewer than expectedLength bytes arrived. Each read override passes its
 * result to countBytes, which either adds to the count or checks it at end of stream. available
 * reports the larger of the bytes still expected and what the wrapped stream says it has.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    /**
     * Running total of bytes returned so far; an int, while expectedLength is a long.
     */
    public int bytesRead;

    public ExpectedLengthInputStream(InputStream inputStream, long j) {
        super(inputStream);
        this.expectedLength = j;
    }

    /**
     * A non-negative i is added to the count; a negative i marks end of stream. For example,
     * expected 100 with 60 read throws, while 100 or more read returns quietly.
     */
    public final void countBytes(int i) throws IOException {
        if (i >= 0) {
            int i2 = this.bytesRead;
            this.bytesRead = i + i2;
        } else {
            long j = this.bytesRead;
            long j2 = this.expectedLength;
            if (j2 - j > 0) {
                throw new IOException("Failed to read all expected data, expected: " + this.expectedLength + ", but read: " + this.bytesRead);
            }
        }
    }

    @Override
    public synchronized int available() throws IOException {
        // Expected 100 with 30 read and 5 buffered gives max(70, 5) = 70, narrowed to int.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int i;
        i = super.read();
        // A single-byte read counts as 1 byte, and -1 passes the end-of-stream signal on to
        // countBytes.
        countBytes(i >= 0 ? 1 : -1);
        return i;
    }

    @Override
    public synchronized int read(byte[] bArr, int i, int i2) throws IOException {
        int i3;
        i3 = super.read(bArr, i, i2);
        // Passing the raw count lets -1 trigger the length check and lets 0 add nothing.
        countBytes(i3);
        return i3;
    }

    @Override
    public int read(byte[] bArr) throws IOException {
        return read(bArr, 0, bArr.length);
    }
}
