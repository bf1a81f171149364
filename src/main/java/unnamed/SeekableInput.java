/*
 * Extends media3's DataReader with operations to read, peek, skip and write byte ranges,
 * single-byte reads, and getters for the position, peek position and length. Several read, peek
 * and skip methods take an allowEnd flag and return a boolean.
 */
package unnamed;

import androidx.media3.common.DataReader;

import java.io.IOException;

public interface SeekableInput extends DataReader {
    boolean peekFullyAllowEnd(byte[] buffer, int offset, int length, boolean allowEnd) throws IOException;

    void skipFully(int length) throws IOException;

    void writeBytes(int offset, int length, byte[] buffer) throws IOException;

    int readBytes(int offset, int length, byte[] buffer) throws IOException;

    boolean readFullyAllowEnd(byte[] buffer, int offset, int length, boolean allowEnd) throws IOException;

    long getPeekPosition();

    long getLength();

    long getPosition();

    void resetPeekPosition();

    void advancePeekPosition(int length) throws IOException;

    boolean skipFullyAllowEnd(int length, boolean allowEnd) throws IOException;

    int readByte() throws IOException;

    void readFully(byte[] buffer, int offset, int length) throws IOException;
}
