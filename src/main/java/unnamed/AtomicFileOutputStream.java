/*
 * Wraps a FileOutputStream and forwards write and flush calls to it unchanged. On the first close
 * it flushes, asks the OS to write the file's data through to storage with a file-descriptor sync,
 * and then closes the underlying stream. The constructor opens the file at once, creating or
 * truncating it, and throws FileNotFoundException when the file cannot be opened. Every mode value
 * takes the same path in each method.
 */
package unnamed;

import androidx.media3.common.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class AtomicFileOutputStream
        extends OutputStream {
    /**
     * Chosen at construction and only read by the switch statements; both branches of each switch
     * do the same work.
     */
    public final int mode;

    /**
     * Becomes true on the first close, so later close calls return without flushing, syncing or
     * closing again.
     */
    public boolean closed;
    public final FileOutputStream stream;

    /**
     * When cc is 1, closed is not assigned here and keeps its default of false, so both paths
     * start in the same state.
     */
    public AtomicFileOutputStream(File file, int cc) throws FileNotFoundException {
        super();
        mode = cc;
        if (cc != 1) {
            closed = false;
            stream = new FileOutputStream(file);
        } else {
            stream = new FileOutputStream(file);
        }
    }

    @Override
    public final void close() throws IOException {
        FileOutputStream stream3 = stream;
        switch (mode) {
            case 0:
                // The flag is set before flushing, so a second close after a failed flush or close
                // is still a no-op.
                if (!closed) {
                    closed = true;
                    flush();
                    try {
                        // A sync failure is logged and not rethrown, so the stream is still
                        // closed. In that case the data may not yet be on storage.
                        stream3.getFD().sync();
                    } catch (IOException error) {
                        Log.e("AtomicFile", "Failed to sync file descriptor:", error);
                    }
                    stream3.close();
                    return;
                }
                return;
            default:
                if (!closed) {
                    closed = true;
                    flush();
                    try {
                        stream3.getFD().sync();
                    } catch (IOException error) {
                        Log.e("AtomicFile", "Failed to sync file descriptor:", error);
                    }
                    stream3.close();
                    return;
                }
                return;
        }
    }

    @Override
    public final void flush() throws IOException {
        OutputStream stream3 = stream;
        switch (mode) {
            case 0:
                stream3.flush();
                return;
            default:
                stream3.flush();
                return;
        }
    }

    @Override
    public final void write(int i) throws IOException {
        OutputStream stream3 = stream;
        switch (mode) {
            case 0:
                stream3.write(i);
                return;
            default:
                stream3.write(i);
                return;
        }
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        OutputStream stream3 = stream;
        switch (mode) {
            case 0:
                stream3.write(bArr);
                return;
            default:
                stream3.write(bArr);
                return;
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        OutputStream stream3 = stream;
        switch (mode) {
            case 0:
                stream3.write(bArr, i, i2);
                return;
            default:
                stream3.write(bArr, i, i2);
                return;
        }
    }
}
