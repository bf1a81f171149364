/*
 * Implements ExtractorInput over a DataReader, with a buffer that lets callers peek ahead without
 * consuming. position counts consumed bytes, buffer[0, bufferLen) holds bytes fetched but not yet
 * consumed, and bufferPos is the peek cursor inside them. Reads and skips drain the buffer first
 * through discardBuffer, then call the reader. Peeks extend the buffer through j, and h rewinds
 * the peek cursor to the read position. Every reader call goes through readFromSource, which
 * applies the interruption and end-of-input rules.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.upstream.DataReader;

public final class StreamExtractorInput implements ExtractorInput {

    /**
     * Free space left after the buffer grows or shrinks.
     */
    private static final int PEEK_MIN_FREE_SPACE_AFTER_RESIZE = 65536;
    /**
     * The {@link DataReader3} from which data should be read.
     */
    public final DataReader dataReader;
    /**
     * The total length of the input.
     */
    public final long length;
    /**
     * A scratch array into which input data can be written when skipping.
     */
    public final byte[] scratch;
    /**
     * The read position.
     */
    public long position;
    /**
     * The peek/read buffer.
     */
    public byte[] buffer;
    /**
     * The peek position relative to the base position.
     */
    public int bufferPos;
    /**
     * The number of peeked bytes that are available for reading.
     */
    public int bufferLen;

    static {
        // Registers the extractor module name with ExoPlayer's library info once, when the class
        // loads.
        ExoPlayerLibraryInfo.registerModule("goog." + "exo.extractor");
    }

    public StreamExtractorInput(DataSource7 dataSource, long position, long length) {
        this.dataReader = dataSource;
        this.position = position;
        this.length = length;
        // The initial buffer equals the minimum free space; scratch only receives bytes that are
        // being skipped.
        buffer = new byte[65536];
        scratch = new byte[4096];
    }

    @Override
    public void a(int offset, int length, byte[] data) throws IOException {
        // End of input is not allowed here, so a short input throws EOFException.
        d(data, offset, length, false);
    }

    @Override
    public boolean b(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int fromReadBuffer = 0;

        // Read as many bytes from the read buffer as we can.
        if (bufferLen != 0) {
            // Buffered bytes always start at index 0, because discardBuffer compacts them to the
            // front.
            fromReadBuffer = Math.min(bufferLen, length);
            System.arraycopy(buffer, 0, target, offset, fromReadBuffer);
            discardBuffer(fromReadBuffer);
        }

        // Read from the data reader if necessary.
        int remaining = fromReadBuffer;
        // readFromSource returns the new running total. It returns -1 only when nothing was copied
        // yet and end of input is allowed; a truncated read throws instead.
        while (remaining < length && remaining != -1) {
            remaining =
                    readFromSource(allowEndOfInput, offset, target, length, remaining);
        }

        // Update the input and return the result.
        if (remaining != -1) {
            position += remaining;
        }
        // False only when the input ended before any byte was copied.
        return remaining != -1;
    }

    @Override
    public int c(int offset, int length, byte[] target) throws IOException {
        ensureCapacity(length);
        int result;
        // When no peeked bytes lie ahead of bufferPos, a single reader call fills the buffer at
        // bufferPos and may return fewer bytes than asked.
        if (bufferLen == bufferPos) {
            result =
                    readFromSource(true, bufferPos, buffer, length, 0);
            if (result == -1) {
                return -1;
            }
            bufferLen += result;
        } else {
            // Otherwise only bytes already buffered are served, e.g. bufferLen 10, bufferPos 4,
            // length 8 returns 6 without calling the reader.
            result = Math.min(length, bufferLen - bufferPos);
        }
        System.arraycopy(buffer, bufferPos, target, offset, result);
        bufferPos += result;
        return result;
    }

    @Override
    public boolean d(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {

        if (!j(length, allowEndOfInput)) {
            return false;
        }
        // After j succeeds, bufferPos is already past the requested bytes, so they start at
        // bufferPos - length.
        System.arraycopy(buffer, bufferPos - length, target, offset, length);
        return true;
    }

    @Override
    public long e() {
        // The peek position is the read position plus the peek offset.
        return position + bufferPos;
    }

    @Override
    public void f(int length) throws IOException {
        j(length, false);
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void h() {
        // Buffered bytes stay available; only the peek cursor returns to the read position.
        bufferPos = 0;
    }

    @Override
    public void i(int length) throws IOException {
        int skippedToWithInBuffer = Math.min(bufferLen, length);
        discardBuffer(skippedToWithInBuffer);
        int readPosition = skippedToWithInBuffer;
        while (readPosition < length && readPosition != -1) {
            // Remaining bytes go into scratch in chunks of at most scratch.length. The offset
            // -readPosition cancels the position + length sum in readFromSource, so each chunk
            // lands at scratch index 0. For example, length 10000 with nothing buffered asks for
            // 4096, then up to 8192, then up to 10000.
            int minLength = Math.min(length, readPosition + scratch.length);
            readPosition = readFromSource(false, -readPosition, scratch, minLength, readPosition);
        }
        // Update the read position.
        if (readPosition != -1) {
            position += readPosition;
        }
    }

    @Override
    public boolean j(int length, boolean allowEndOfInput) throws IOException {
        // Growing first guarantees room for bufferPos + length bytes.
        ensureCapacity(length);
        // This counts the bytes already buffered beyond the peek cursor.
        int skippedPeekLength = bufferLen - bufferPos;
        while (skippedPeekLength < length) {
            // Reads after bufferPos until length bytes lie ahead of it. bufferLen is updated after
            // each read, so bytes from earlier reads stay buffered if a later read throws.
            skippedPeekLength =
                    readFromSource(
                            allowEndOfInput,
                            bufferPos,
                            buffer, length,
                            skippedPeekLength);
            if (skippedPeekLength == -1) {
                // This happens only when no bytes lay ahead of the cursor and end of input was
                // allowed.
                return false;
            }
            bufferLen = bufferPos + skippedPeekLength;
        }
        bufferPos += length;
        return true;
    }

    @Override
    public int k(int length) throws IOException {
        // When bytes are buffered, only those are skipped, even if fewer than length.
        int skipped = Math.min(bufferLen, length);
        discardBuffer(skipped);
        if (skipped == 0) {
            // With nothing buffered, one reader call into scratch, capped at scratch.length, so
            // fewer than length bytes may be skipped; -1 means end of input.
            skipped = readFromSource(true, 0, scratch, Math.min(length, scratch.length), 0);
        }
        if (skipped != -1) {
            position += skipped;
        }
        return skipped;
    }

    public void ensureCapacity(int requiredLength) {
        int requiredPeekLength = bufferPos + requiredLength;

        if (requiredPeekLength > buffer.length) {
            // The new size comes from BinarySearch.constrainValue applied to double the current
            // length, with bounds 64 KiB and 512 KiB past requiredPeekLength; copyOf keeps the
            // existing bytes.
            int constrainValue = BinarySearch.constrainValue(
                    2 * buffer.length,
                    requiredPeekLength + PEEK_MIN_FREE_SPACE_AFTER_RESIZE,
                    requiredPeekLength + /* allowedExcessBytes= */ 524288);
            buffer = Arrays.copyOf(buffer, constrainValue);
        }
    }

    public int readFromSource(
            boolean allowEndOfInput, int position, byte[] buffer, int limit, int length)
            throws IOException {
        // Checked before each reader call so that interrupting the thread cancels a blocked
        // extraction; interrupted() also clears the flag.
        if (Thread.interrupted()) {
            throw new InterruptedIOException();
        }
        // length is the count already read for this request; the call asks for limit - length more
        // bytes at position + length and returns the new total.
        int bytesRead = dataReader.read(buffer, position + length, limit - length);
        if (bytesRead == -1) {
            // End of input is accepted only before any byte of this request was read, and only
            // when allowed; otherwise the truncated input throws EOFException.
            if (length == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        length += bytesRead;
        return length;
    }

    public void discardBuffer(int discardLength) {
        bufferLen -= discardLength;
        // The peek cursor resets, because consumed bytes leave the front of the buffer.
        bufferPos = 0;
        byte[] newBuffer = buffer;

        // When more than 512 KiB of the array would sit unused, it shrinks to the remaining bytes
        // plus 64 KiB, e.g. a 1048576-byte array with 100 bytes left becomes 65636 bytes;
        // otherwise it is compacted in place.
        if (bufferLen
                < buffer.length
                - /* allowedExcessBytes= */ 524288) {
            newBuffer = new byte[PEEK_MIN_FREE_SPACE_AFTER_RESIZE + bufferLen];
        }
        // arraycopy handles the overlap correctly when source and destination are the same array.
        System.arraycopy(buffer, discardLength, newBuffer, 0, bufferLen);
        buffer = newBuffer;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        int headBytesRead = 0;
        if (bufferLen != 0) {
            // Bytes from the buffer alone may be returned, even if fewer than length.
            headBytesRead = Math.min(bufferLen, length);
            System.arraycopy(this.buffer, 0, target, offset, headBytesRead);
            discardBuffer(headBytesRead);
        }

        if (headBytesRead == 0) {
            // With nothing buffered, one reader call; it may return fewer than length bytes, or -1
            // at end of input.
            headBytesRead = readFromSource(true, offset, target, length, 0);
        }
        if (headBytesRead != -1) {
            position += headBytesRead;
        }
        return headBytesRead;
    }

    @Override
    public void readFully(byte[] buffer, int offset, int length) throws IOException {
        // End of input is not allowed, so a short input throws EOFException instead of returning
        // false.
        b(buffer, offset, length, false);
    }

}
