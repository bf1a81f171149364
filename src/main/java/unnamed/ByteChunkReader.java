/*
 * Reads byte chunks addressed by a long position until it is closed.
 */
package unnamed;

public interface ByteChunkReader {
    void close();

    byte[] readChunk(long position);
}
