/*
 * Yields each chunk's file offset and samples-per-chunk count from MP4 chunk-offset and
 * sample-to-chunk tables. The two constructors differ only in which ParsableByteArray class they
 * accept. moveNext advances the offset cursor every call and reads a new sample-to-chunk entry
 * only when the chunk index reaches the next entry's start.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.ParserException;

/**
 * Walks the chunk-offset table and the samples-per-chunk table together, one chunk per moveNext.
 * type 0 reads through ByteArrayReader and type 1 through ParsableByteArray. Both paths are otherwise
 * identical.
 */
public final class ChunkIterator
{
    /**
     * Samples per chunk for the current chunk. It is kept unchanged until the next sample-to-chunk
     * entry begins.
     */
    public int samplesPerChunk;
    public final Object stscBuffer;
    public final Object chunkOffsetsBuffer;
    public final boolean isLongOffsets;
    public long offset;
    public final int length;
    public int index;
    /**
     * Sample-to-chunk entries not yet consumed. It counts down to zero as entries are read.
     */
    public int remainingEntries;
    /**
     * Zero-based index of the chunk where the next sample-to-chunk entry starts. It starts at 0 so
     * the first call reads the first entry, and is -1 once no entries remain.
     */
    public int nextChangeIndex;
    public final int type;
    
    public ChunkIterator(final androidx.media3.common.util.ParsableByteArray stscBuffer, final androidx.media3.common.util.ParsableByteArray chunkOffsetsBuffer, final boolean isLongOffsets) throws CodedIOException {
        this.type = 0;
        this.stscBuffer = stscBuffer;
        this.chunkOffsetsBuffer = chunkOffsetsBuffer;
        this.isLongOffsets = isLongOffsets;
        // Skips the 12 bytes of box size, type, version and flags; each table's entry count
        // follows.
        chunkOffsetsBuffer.setPosition(12);
        this.length = chunkOffsetsBuffer.readUnsignedIntToInt();
        stscBuffer.setPosition(12);
        this.remainingEntries = stscBuffer.readUnsignedIntToInt();
        // Reads the first entry's first_chunk field so the stream sits at its samples-per-chunk
        // value, which the first moveNext reads. The index starts at -1 so that call lands on
        // chunk 0.
        ViewFinder.checkContainerInput("first_chunk must be 1", stscBuffer.readInt() == 1);
        this.index = -1;
    }
    
    public ChunkIterator(final ParsableByteArray stscBuffer, final ParsableByteArray chunkOffsetsBuffer, final boolean isLongOffsets) throws ParserException {
        this.type = 1;
        this.stscBuffer = stscBuffer;
        this.chunkOffsetsBuffer = chunkOffsetsBuffer;
        this.isLongOffsets = isLongOffsets;
        chunkOffsetsBuffer.setPosition(12);
        this.length = chunkOffsetsBuffer.readUnsignedIntToInt();
        stscBuffer.setPosition(12);
        this.remainingEntries = stscBuffer.readUnsignedIntToInt();
        HashCombiner.checkContainerInput("first_chunk must be 1", stscBuffer.readInt() == 1);
        this.index = -1;
    }
    
    public final boolean moveNext() {
        switch (this.type) {
            default: {
                final ParsableByteArray headerBuffer2 = (ParsableByteArray)this.chunkOffsetsBuffer;
                final ParsableByteArray headerBuffer3 = (ParsableByteArray)this.stscBuffer;
                final boolean isLongOffsets2 = this.isLongOffsets;
                final int length2 = this.length;
                // Returns false once every chunk in the offset table has been visited.
                if (++this.index == length2) {
                    return false;
                }
                long offset;
                // Offsets are 64-bit when isLongOffsets is true and 32-bit otherwise.
                if (isLongOffsets2) {
                    offset = headerBuffer2.readUnsignedLongToLong();
                }
                else {
                    offset = headerBuffer2.readUnsignedInt();
                }
                this.offset = offset;
                Label_0147: {
                    // Example: entries (first_chunk 1, 4 samples) and (3, 2). Chunk 0 reads 4 and
                    // sets the next change to 2. Chunk 1 keeps 4. Chunk 2 reads 2 and sets -1, so
                    // 2 holds for every later chunk.
                    if (this.index == this.nextChangeIndex) {
                        this.samplesPerChunk = headerBuffer3.readUnsignedIntToInt();
                        // Skips the sample_description_index field of the entry.
                        headerBuffer3.skipBytes(4);
                        --this.remainingEntries;
                        if (this.remainingEntries > 0) {
                            // first_chunk is 1-based in the table, so 1 is subtracted to compare
                            // it with the zero-based index.
                            this.nextChangeIndex = headerBuffer3.readUnsignedIntToInt() - 1;
                            break Label_0147;
                        }
                        this.nextChangeIndex = -1;
                    }
                }
                return true;
            }
            // Same steps as the branch above, reading through the other buffer class.
            case 0: {
                final androidx.media3.common.util.ParsableByteArray byteArrayReader = (androidx.media3.common.util.ParsableByteArray)this.chunkOffsetsBuffer;
                final androidx.media3.common.util.ParsableByteArray byteArrayReader2 = (androidx.media3.common.util.ParsableByteArray)this.stscBuffer;
                final boolean isLongOffsets = this.isLongOffsets;
                final int length = this.length;
                if (++this.index == length) {
                    return false;
                }
                long offset2;
                if (isLongOffsets) {
                    offset2 = byteArrayReader.readUnsignedLongToLong();
                }
                else {
                    offset2 = byteArrayReader.readUnsignedInt();
                }
                this.offset = offset2;
                Label_0258: {
                    if (this.index == this.nextChangeIndex) {
                        this.samplesPerChunk = byteArrayReader2.readUnsignedIntToInt();
                        byteArrayReader2.skipBytes(4);
                        --this.remainingEntries;
                        if (this.remainingEntries > 0) {
                            this.nextChangeIndex = byteArrayReader2.readUnsignedIntToInt() - 1;
                            break Label_0258;
                        }
                        this.nextChangeIndex = -1;
                    }
                }
                return true;
            }
        }
    }
}
