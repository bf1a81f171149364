/*
 * Forwards every write and flush to a wrapped FileOutputStream, but close does nothing, so code
 * that closes this stream leaves the file stream open. Closing the file stays with whoever holds
 * the FileOutputStream.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class FileOutputStreamWrapper extends OutputStream {
    public final FileOutputStream stream;

    /**
     * Leaves the wrapped stream open, so writes through this wrapper keep reaching the file even
     * after close.
     */
    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        this.stream.flush();
    }

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        this.stream.write(i);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] b) throws IOException {
        // A null array throws NullPointerException here, before anything reaches the file.
        Intrinsics.checkNotNullParameter(b, "b");
        this.stream.write(b);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bytes, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.stream.write(bytes, off, len);
    }

    public FileOutputStreamWrapper(FileOutputStream fileOutputStream) {
        this.stream = fileOutputStream;
    }
}
