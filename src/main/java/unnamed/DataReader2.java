/*
 * Reads shorts, ints and raw bytes from a source and skips ahead, and each call can fail with
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface DataReader2 {
    int readIntoBuffer(int offset, byte[] target) throws IOException;
    short readShort() throws IOException;
    int readInt() throws IOException;
    long skip(long amount) throws IOException;
}
