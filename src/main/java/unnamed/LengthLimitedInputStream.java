/*
 * Wraps a stream and caps how many bytes reads and skips may consume. In mode 0, built from a
 * MarkableInputStream, there is no cap until mark(n) sets one of n bytes, and reset() lifts it
 * again; Integer.MIN_VALUE marks the uncapped state. In mode 1, built from a ByteArrayInputStream,
 * the cap is the limit given at construction, and mark and reset leave it alone. Each read, skip
 * and available call branches on mode and subtracts the bytes actually consumed from
 * availableBytes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class LengthLimitedInputStream extends FilterInputStream {

    // 0: reads are limited to what remains after mark(); 1: reads are limited to a fixed byte count
    public final int mode;
    /**
     * Bytes still allowed; at 0, reads return -1 and skips return 0.
     */
    public int availableBytes;

    public LengthLimitedInputStream(MarkableInputStream stream) {
        super(stream);
        this.mode = 0;
        this.availableBytes = Integer.MIN_VALUE;
    }

    /**
     * Returns -1 once the cap is used up, the request unchanged when uncapped, and otherwise the
     * smaller of the two. For example, with 5 bytes left a request of 8 becomes 5.
     */
    public final long clampToRemaining(long requested) {
        int remaining = this.availableBytes;
        if (remaining == 0) {
            return -1L;
        }
        return remaining == Integer.MIN_VALUE ? requested : Math.min(requested, remaining);
    }

    /**
     * Subtracts the bytes actually consumed; an end-of-stream -1 and the uncapped state leave the
     * count unchanged. For example, 5 left and 3 read gives 2.
     */
    public final void consumeRemaining(long count) {
        int remaining = this.availableBytes;
        if (remaining == Integer.MIN_VALUE || count == -1) {
            return;
        }
        this.availableBytes = (int) (remaining - count);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        // Never reports more than the cap; when uncapped, the wrapped stream's value passes
        // through.
        switch (this.mode) {
            case 0:
                int remaining = this.availableBytes;
                if (remaining == Integer.MIN_VALUE) {
                    return super.available();
                }
                return Math.min(remaining, super.available());
            default:
                return Math.min(super.available(), this.availableBytes);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        int currentMode = this.mode;
        int result = -1;
        switch (currentMode) {
            case 0:
                // At the cap the read returns -1 without touching the wrapped stream.
                if (clampToRemaining(1L) != -1) {
                    int value = super.read();
                    consumeRemaining(1L);
                    result = value;
                }
                break;
            default:
                // Only a real byte, not end of stream, lowers the count.
                if (this.availableBytes > 0 && (result = super.read()) >= 0) {
                    this.availableBytes--;
                }
                break;
        }
        return result;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void reset() throws IOException {
        switch (this.mode) {
            case 0:
                super.reset();
                // Rewinding to the mark also lifts the cap, so reads are unlimited until the next
                // mark.
                this.availableBytes = Integer.MIN_VALUE;
                break;
            default:
                super.reset();
                break;
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long count) throws IOException {
        switch (this.mode) {
            case 0:
                long toSkip = clampToRemaining(count);
                // At the cap no skip is attempted and 0 is reported.
                if (toSkip == -1) {
                    return 0L;
                }
                long skipped = super.skip(toSkip);
                consumeRemaining(skipped);
                return skipped;
            default:
                // Clamped to the remaining count, so with 0 remaining the wrapped stream is asked
                // to skip 0 bytes.
                long skippedLimited = super.skip(Math.min(count, this.availableBytes));
                if (skippedLimited >= 0) {
                    this.availableBytes = (int) (this.availableBytes - skippedLimited);
                }
                return skippedLimited;
        }
    }

    public LengthLimitedInputStream(ByteArrayInputStream stream, int limit) {
        super(stream);
        this.mode = 1;
        this.availableBytes = limit;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int currentMode = this.mode;
        int result = -1;
        switch (currentMode) {
            case 0:
                // The clamped value is at most length, so the int cast keeps it, and -1 means the
                // cap is used up.
                int toRead = (int) clampToRemaining(length);
                if (toRead != -1) {
                    int bytesRead = super.read(buffer, offset, toRead);
                    consumeRemaining(bytesRead);
                    result = bytesRead;
                }
                break;
            default:
                int remaining = this.availableBytes;
                // With 0 remaining nothing is read and -1 returned; a request of 10 with 4
                // remaining reads at most 4.
                if (remaining > 0 && (result = super.read(buffer, offset, Math.min(length, remaining))) >= 0) {
                    this.availableBytes -= result;
                }
                break;
        }
        return result;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void mark(int readLimit) {
        switch (this.mode) {
            case 0:
                super.mark(readLimit);
                // The read limit becomes the cap, so no more bytes can be read past the mark than
                // mark allows before reset.
                this.availableBytes = readLimit;
                break;
            default:
                super.mark(readLimit);
                break;
        }
    }
}
