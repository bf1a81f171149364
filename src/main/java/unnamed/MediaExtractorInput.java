/*
 * Declares what an input must offer beyond MediaDataReader: skipping, full reads into arrays, a
 * peek position that can be advanced, read and reset, and queries for the current position and the
 * total length. Each Optional variant takes a flag and returns a boolean.
 */
package unnamed;

import java.io.IOException;

/**
 * Byte input that tracks its position and length.
 */
public interface MediaExtractorInput extends MediaDataReader {

    int skipBytes(int length) throws IOException;

    void skipFully(int length) throws IOException;

    boolean skipFullyOptional(int length, boolean allowEndOfInput) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;

    boolean readFullyOptional(byte[] target, int offset, int length, boolean allowEndOfStream)
            throws IOException;

    void writeBuffer(int fromIndex, int toIndex, byte[] buffer) throws IOException;

    int readBytes(int size, int length, byte[] target) throws IOException;


    void advancePeekPosition(int length) throws IOException;


    boolean peekFullyOptional(byte[] target, int offset, int length, boolean allowEndOfStream)
            throws IOException;

    long getPeekPosition();


    void resetPeekPosition();

    long getPosition();

    long getLength();

}
