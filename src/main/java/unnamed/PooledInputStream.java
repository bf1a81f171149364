/*
 * Wraps another InputStream and delegates each call to it, storing the last IOException thrown by
 * any read or skip in pendingException before rethrowing it. wrapped must be set before use.
 * available, close, mark and reset pass exceptions through without storing them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {

    public static final ArrayDeque POOL;

    static {
        POOL = new ArrayDeque<>(0);
    }

    public InputStream wrapped;
    /**
     * Only written on failure and never cleared by this class, so it keeps the most recent read or
     * skip failure.
     */
    public IOException pendingException;

    @Override
    public int read() throws IOException {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
            pendingException = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return this.wrapped.read(buffer);
        } catch (IOException e) {
            pendingException = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.wrapped.read(buffer, offset, length);
        } catch (IOException e) {
            pendingException = e;
            throw e;
        }
    }

    @Override
    public int available() throws IOException {
        return this.wrapped.available();
    }

    @Override
    public void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public void mark(int readlimit) {
        this.wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override
    public synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException e) {
            pendingException = e;
            throw e;
        }
    }
}
