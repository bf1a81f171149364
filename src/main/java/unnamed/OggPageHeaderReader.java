/*
 * Parses one Ogg page header into its header type, granule position, segment count, header size,
 * per-segment sizes and their sum, bodySize. Both populate methods do the same work and so do both
 * skip methods, each pair against a different input type and ParsableByteArray class. Every method
 * casts buffer to one class, so each must be used with the matching variant chosen at
 * construction. Each populate call resets the numeric fields first, so one instance can parse page
 * after page.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import androidx.media3.common.util.ParsableByteArray;

/**
 * Reads an Ogg page header, either through ExoPlayer 2's ParsableByteArray (variant 1) or media3's (other
 * variants).
 */
public final class OggPageHeaderReader {
    /**
     * Sum of the current page's segment sizes; at most 255 × 255 = 65025 bytes.
     */
    public int bodySize;
    public final Object buffer;
    public long granulePosition;
    public int headerSize;
    public int headerType;
    public int pageSegmentCount;
    /**
     * Sized 255, the largest count an unsigned byte can give, so any page's segment table fits.
     */
    public final int[] segmentSizes;

    public final int variant;

    public OggPageHeaderReader(int variant) {
        this.variant = variant;
        if (variant != 1) {
            this.segmentSizes = new int[255];
            this.buffer = new ParsableByteArray(255);
            return;
        }
        this.segmentSizes = new int[255];
        this.buffer = new com.google.android.exoplayer2.util.ParsableByteArray(255);
    }

    /**
     * Works only for variant 1, since the buffer cast throws ClassCastException for any other
     * variant. Returns false instead of throwing when the capture pattern is missing. It also
     * returns false on a short read or a non-zero revision when allowEndOfInput is true.
     */
    public final boolean populateFromInput(PeekableInput input, boolean allowEndOfInput) throws IOException {
        // Clearing first matters because the loop below adds each segment into bodySize.
        reset();
        com.google.android.exoplayer2.util.ParsableByteArray headerBuffer = (com.google.android.exoplayer2.util.ParsableByteArray) this.buffer;
        headerBuffer.reset(27);
        byte[] header = headerBuffer.getData();
        boolean peeked;
        try {
            peeked = input.peekFullyOptional(header, 0, 27, allowEndOfInput);
        } catch (EOFException e) {
            if (!allowEndOfInput) {
                throw e;
            }
            return false;
        }
        // readUnsignedInt reads the first four bytes big-endian and compares them with the
        // capture-pattern constant.
        if (!peeked || headerBuffer.readUnsignedInt() != 1332176723L) {
            return false;
        }
        if (headerBuffer.readUnsignedByte() != 0) {
            if (!allowEndOfInput) {
                throw CodedIOException.of("unsupported bit stream revision");
            }
            return false;
        }
        this.headerType = headerBuffer.readUnsignedByte();
        // The granule position is read little-endian, unlike the pattern above.
        this.granulePosition = headerBuffer.readLittleEndianLong();
        // These reads skip the stream serial number, page sequence number and checksum, 12 bytes
        // in all, leaving the segment count at byte 26.
        headerBuffer.readInt();
        headerBuffer.readInt();
        headerBuffer.readInt();
        int segmentCount = headerBuffer.readUnsignedByte();
        this.pageSegmentCount = segmentCount;
        // Example: 3 segments give a headerSize of 30, and sizes of 255, 255 and 10 give a
        // bodySize of 520.
        this.headerSize = segmentCount + 27;
        // The same buffer is reused for the segment table, reset to segmentCount bytes and read
        // from its start, one unsigned byte per segment.
        headerBuffer.reset(segmentCount);
        byte[] segmentTable = headerBuffer.getData();
        int count = this.pageSegmentCount;
        try {
            if (!input.peekFullyOptional(segmentTable, 0, count, allowEndOfInput)) {
                return false;
            }
        } catch (EOFException e) {
            if (!allowEndOfInput) {
                throw e;
            }
            return false;
        }
        for (int i = 0; i < this.pageSegmentCount; i++) {
            int segmentSize = headerBuffer.readUnsignedByte();
            this.segmentSizes[i] = segmentSize;
            this.bodySize += segmentSize;
        }
        return true;
    }

    /**
     * Media3 counterpart of populateFromInput with the same checks and return values. Its buffer
     * cast fails for variant 1.
     */
    public final boolean populateFromStream(SeekableInput seekableInput, boolean allowEndOfInput) throws IOException {
        reset();
        ParsableByteArray parsableByteArray = (ParsableByteArray) this.buffer;
        parsableByteArray.A(27);
        byte[] header = parsableByteArray.getData();
        boolean peeked;
        try {
            peeked = seekableInput.peekFullyAllowEnd(header, 0, 27, allowEndOfInput);
        } catch (EOFException e) {
            if (!allowEndOfInput) {
                throw e;
            }
            return false;
        }
        if (!peeked || parsableByteArray.readUnsignedInt() != 1332176723L) {
            return false;
        }
        if (parsableByteArray.readUnsignedByte() != 0) {
            if (!allowEndOfInput) {
                throw StreamParseException.of("unsupported bit stream revision");
            }
            return false;
        }
        this.headerType = parsableByteArray.readUnsignedByte();
        this.granulePosition = parsableByteArray.readLittleEndianLong();
        // Skips the same 12 bytes as populateFromInput.
        parsableByteArray.readLittleEndianUnsignedInt();
        parsableByteArray.readLittleEndianUnsignedInt();
        parsableByteArray.readLittleEndianUnsignedInt();
        int segmentCount = parsableByteArray.readUnsignedByte();
        this.pageSegmentCount = segmentCount;
        this.headerSize = segmentCount + 27;
        parsableByteArray.A(segmentCount);
        byte[] segmentTable = parsableByteArray.getData();
        int count = this.pageSegmentCount;
        try {
            if (!seekableInput.peekFullyAllowEnd(segmentTable, 0, count, allowEndOfInput)) {
                return false;
            }
        } catch (EOFException e) {
            if (!allowEndOfInput) {
                throw e;
            }
            return false;
        }
        for (int i = 0; i < this.pageSegmentCount; i++) {
            int segmentSize = parsableByteArray.readUnsignedByte();
            this.segmentSizes[i] = segmentSize;
            this.bodySize += segmentSize;
        }
        return true;
    }

    /**
     * Zeroes every numeric field. segmentSizes is not cleared, but after a populate only its first
     * pageSegmentCount entries belong to the current page.
     */
    public final void reset() {
        switch (variant) {
            default:
                this.headerType = 0;
                this.granulePosition = 0L;
                this.pageSegmentCount = 0;
                this.headerSize = 0;
                this.bodySize = 0;
                return;
        }
    }

    /**
     * Requires the position and the peek position to be equal. Scans one byte at a time, and on a
     * match undoes the peek so the position sits on the pattern's first byte before returning
     * true.
     */
    public final boolean skipToCapturePattern(PeekableInput input, long limit) throws IOException {
        ArgumentChecks.checkArgument(input.getPosition() == input.getPeekPosition());
        com.google.android.exoplayer2.util.ParsableByteArray headerBuffer = (com.google.android.exoplayer2.util.ParsableByteArray) this.buffer;
        headerBuffer.reset(4);
        // The pattern needs four bytes before the limit. With a limit of 100, scanning stops once
        // the position reaches 96, because 96 + 4 is not less than 100. A limit of -1 means no
        // bound.
        while (limit == -1L || input.getPosition() + 4L < limit) {
            byte[] data = headerBuffer.getData();
            try {
                // Running out of input while peeking ends the scan instead of throwing.
                if (!input.peekFullyOptional(data, 0, 4, true)) {
                    break;
                }
            } catch (EOFException e) {
                break;
            }
            headerBuffer.setPosition(0);
            if (headerBuffer.readUnsignedInt() == 1332176723L) {
                input.resetPeekPosition();
                return true;
            }
            // Undoes the peek, then advances the real position by one byte to try the next offset.
            input.resetPeekPosition();
            input.skipBytes(1);
        }
        // no capture pattern found: skip to the limit or the end of input
        while ((limit == -1L || input.getPosition() < limit) && input.skipBytes(1) != -1) {
        }
        return false;
    }

    /**
     * Media3 counterpart of skipToCapturePattern with the same limit rules; it advances with
     * readByte instead of skipBytes.
     */
    public final boolean skipToCapturePatternStream(SeekableInput seekableInput, long limit) throws IOException {
        com.google.common.base.Preconditions.checkArgument(seekableInput.getPosition() == seekableInput.getPeekPosition());
        ParsableByteArray parsableByteArray = (ParsableByteArray) this.buffer;
        parsableByteArray.A(4);
        while (limit == -1L || seekableInput.getPosition() + 4L < limit) {
            byte[] data = parsableByteArray.getData();
            try {
                if (!seekableInput.peekFullyAllowEnd(data, 0, 4, true)) {
                    break;
                }
            } catch (EOFException e) {
                break;
            }
            parsableByteArray.D(0);
            if (parsableByteArray.readUnsignedInt() == 1332176723L) {
                seekableInput.resetPeekPosition();
                return true;
            }
            seekableInput.resetPeekPosition();
            seekableInput.readByte();
        }
        // no capture pattern found: skip to the limit or the end of input
        while ((limit == -1L || seekableInput.getPosition() < limit) && seekableInput.readByte() != -1) {
        }
        return false;
    }
}
