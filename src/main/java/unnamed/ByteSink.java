package unnamed;

import java.io.IOException;

/**
 * Destination for raw bytes; subclasses decide where the bytes go, and a write may fail with
 * IOException.
 */
public abstract class ByteSink {

    /**
     * Writes {@code length} bytes from {@code data}, starting at {@code offset}.
     *
     * @param data An array containing the data to be written.
     * @param offset The offset of the first byte to write.
     * @param length The number of bytes to write.
     */
    public abstract void write(byte[] data, int offset, int length) throws IOException;
}
