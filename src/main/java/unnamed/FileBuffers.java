/*
 * Moves bytes between files, streams and ByteBuffers: mapFile maps a whole file read-only,
 * readToBuffer copies a stream into a new direct buffer, and writeToFile writes a buffer to a file
 * and forces it to storage. The only shared state is bufferCache, a single 16 KB scratch array
 * that readToBuffer borrows and puts back, so repeated reads can reuse it. Every buffer these
 * methods return is positioned at 0.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FileBuffers {
    public static final AtomicReference bufferCache = new AtomicReference();

    public static MappedByteBuffer mapFile(File file) throws IOException {
        RandomAccessFile randomAccessFile = null;
        FileChannel channel = null;
        try {
            long length = file.length();
            // The upper limit is Integer.MAX_VALUE because a MappedByteBuffer is indexed by int,
            // and empty files are rejected too, so a caller gets at least one mapped byte or an
            // IOException.
            if (length > 2147483647L) {
                throw new IOException("File too large to map into memory");
            }
            if (length == 0) {
                throw new IOException("File unsuitable for memory mapping");
            }
            randomAccessFile = new RandomAccessFile(file, "r");
            channel = randomAccessFile.getChannel();
            // load() asks for the mapped content to be brought into memory now. The mapping stays
            // usable after the channel and file are closed, which happens right away here and
            // again in finally, where a second close has no effect.
            MappedByteBuffer load = channel.map(FileChannel.MapMode.READ_ONLY, 0L, length).load();
            try {
                channel.close();
            } catch (IOException unused) {
            }
            try {
                randomAccessFile.close();
                return load;
            } catch (IOException unused2) {
                return load;
            }
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException unused3) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException unused4) {
                }
            }
        }
    }

    public static ByteBuffer readToBuffer(InputStream inputStream) throws IOException {
        AtomicReference atomicReference = bufferCache;
        // Reuse the cached read buffer if no other caller holds it
        byte[] bArr = (byte[]) atomicReference.getAndSet(null);
        // A null means another caller holds the cached array, so a fresh 16384-byte array is used
        // instead.
        if (bArr == null) {
            bArr = new byte[16384];
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        // Reads until read returns -1; for example, a 20000-byte stream may arrive as 16384 bytes
        // and then 3616.
        while (true) {
            int read = inputStream.read(bArr);
            if (read < 0) {
                break;
            }
            byteArrayOutputStream.write(bArr, 0, read);
        }
        // The array goes back to the cache for the next caller; if another caller stored one in
        // the meantime, one of the two is overwritten.
        atomicReference.set(bArr);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // The bytes end up in a direct buffer of exactly their length, with position 0 and limit
        // equal to that length.
        return rewind(ByteBuffer.allocateDirect(byteArray.length).put(byteArray));
    }

    public static ByteBuffer rewind(ByteBuffer byteBuffer) {
        // Calling position through Buffer binds to the Buffer method, which every Java runtime
        // has, rather than to ByteBuffer's covariant override.
        return (ByteBuffer) ((Buffer) byteBuffer).position(0);
    }

    public static void writeToFile(ByteBuffer byteBuffer, File file) throws IOException {
        ((Buffer) byteBuffer).position(0);
        RandomAccessFile randomAccessFile = null;
        FileChannel channel = null;
        try {
            // Mode "rw" creates the file if needed and writes from offset 0; force(false) flushes
            // the content without requiring the metadata to be written.
            randomAccessFile = new RandomAccessFile(file, "rw");
            channel = randomAccessFile.getChannel();
            channel.write(byteBuffer);
            channel.force(false);
            channel.close();
            randomAccessFile.close();
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException unused) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException unused2) {
                }
            }
        }
    }
}
