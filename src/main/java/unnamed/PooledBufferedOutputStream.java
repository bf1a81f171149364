/*
 * Buffers bytes bound for a FileOutputStream in an array borrowed from a Glide ArrayPool. Data is
 * written to the file only when the buffer fills, on flush, or on close. close gives the array
 * back to the pool and sets buffer to null, so any later write hits a null buffer.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

public final class PooledBufferedOutputStream extends OutputStream {
    public final OutputStream out;
    public final ArrayPool bytePool;
    public byte[] buffer;
    public int count;

    public PooledBufferedOutputStream(FileOutputStream out, ArrayPool bytePool) {
        this.out = out;
        this.bytePool = bytePool;
        // The pool is cast to LruArrayPool, so any other ArrayPool fails here with
        // ClassCastException. The rest of the class sizes everything by buffer.length, not by
        // 65536.
        this.buffer = ((LruArrayPool) bytePool).get(65536, byte[].class);
    }

    @Override
    public final void write(int i) throws IOException {
        byte[] buf = this.buffer;
        int pos = this.count;
        int count = pos + 1;
        this.count = count;
        buf[pos] = (byte) i;
        if (count == buf.length && count > 0) {
            this.out.write(buf, 0, count);
            this.count = 0;
        }
    }

    @Override
    public final void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        int written = 0;
        do {
            int remaining = len - written;
            int start = off + written;
            int pending = this.count;
            OutputStream outputStream = this.out;
            // With nothing pending and at least a full buffer's worth to write, the bytes go
            // straight to out without copying. Take a 65536-byte buffer with count 10 and a
            // 100000-byte write. The first pass copies 65526 bytes and writes out the full buffer.
            // The next pass sees count 0 and 34474 bytes left, below capacity, so they stay
            // buffered.
            if (pending == 0 && remaining >= this.buffer.length) {
                outputStream.write(b, start, remaining);
                return;
            }
            int min = Math.min(remaining, this.buffer.length - pending);
            System.arraycopy(b, start, this.buffer, this.count, min);
            int count = this.count + min;
            this.count = count;
            written += min;
            byte[] buf = this.buffer;
            if (count == buf.length && count > 0) {
                outputStream.write(buf, 0, count);
                this.count = 0;
            }
        } while (written < len);
    }

    @Override
    public final void flush() throws IOException {
        int pending = this.count;
        OutputStream outputStream = this.out;
        if (pending > 0) {
            outputStream.write(this.buffer, 0, pending);
            this.count = 0;
        }
        outputStream.flush();
    }

    @Override
    public final void close() throws IOException {
        OutputStream outputStream = this.out;
        // out is closed even when flush throws. In that case the exception propagates and the
        // buffer is not returned to the pool.
        try {
            flush();
        } finally {
            outputStream.close();
        }
        byte[] buf = this.buffer;
        if (buf != null) {
            ((LruArrayPool) this.bytePool).put(buf);
            this.buffer = null;
        }
    }
}
