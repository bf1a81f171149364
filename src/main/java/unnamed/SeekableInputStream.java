/*
 * Input stream marked where it starts so it can move to any absolute byte offset.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A seekable InputStream
 */
public final class SeekableInputStream extends ByteOrderedInputStream {

    public SeekableInputStream(byte[] byteArray) {
        super(byteArray);
        inputStream.mark(Integer.MAX_VALUE);
    }

    public SeekableInputStream(InputStream inputStream) {
        super(inputStream);
        if (!inputStream.markSupported()) {
            throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does " + "not support mark/reset");
        }
        this.inputStream.mark(Integer.MAX_VALUE);
    }

    /**
     * Backward moves reset to the mark and skip the whole offset; forward moves skip only the gap,
     * e.g. from position 10, seekTo(4) resets then skips 4 and seekTo(20) skips 10.
     */
    public final void seekTo(long offset) throws IOException{
        if (this.position > offset) {
            this.position = 0;
            this.inputStream.reset();
        } else {
            offset -= (long) this.position;
        }
        this.skipBytes((int) offset);
    }
}
