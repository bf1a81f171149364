/*
 * Lets a Glide header reader inspect an image held in a ParcelFileDescriptor. Each method rewinds
 * the descriptor, wraps it in a RecyclableBufferedInputStream backed by byteArrayPool, and passes
 * that stream to the given ImageTypeReader. It then releases the stream and rewinds again, on
 * success and on failure alike, so the next reader starts from the beginning.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileDescriptorImageReader implements HeaderReader, ResultReader {
    public final com.bumptech.glide.load.data.ParcelFileDescriptorRewinder parcelFileDescriptorRewinder;
    public final ArrayPool byteArrayPool;

    public FileDescriptorImageReader(com.bumptech.glide.load.data.ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.parcelFileDescriptorRewinder = rewinder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final int read(ImageTypeReader reader) throws IOException {
        ArrayPool byteArrayPool = this.byteArrayPool;
        com.bumptech.glide.load.data.ParcelFileDescriptorRewinder rewinder = this.parcelFileDescriptorRewinder;
        RecyclableBufferedInputStream stream = null;
        int imageOrientation;

        try {
            // rewindAndGet runs before the stream opens, so any read position left by an earlier
            // reader is discarded.
            stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
            // The pool is passed along so the reader can borrow buffers from it.
            imageOrientation = reader.getOrientation(stream, byteArrayPool);
        } catch (Throwable th) {
            // stream is still null if opening the descriptor failed, so only a stream that was
            // created is released.
            if (stream != null) {
                stream.release();
            }
            // rewinds the descriptor for the next reader
            rewinder.rewindAndGet();
            throw th;
        }
        // Returns the stream's buffer to byteArrayPool before the result is handed back.
        stream.release();
        rewinder.rewindAndGet();
        return imageOrientation;
    }

    @Override
    public final ImageHeaderParser.ImageType getImageType(ImageTypeReader reader) throws IOException {
        com.bumptech.glide.load.data.ParcelFileDescriptorRewinder rewinder = this.parcelFileDescriptorRewinder;
        RecyclableBufferedInputStream stream = null;
        ImageHeaderParser.ImageType imageHeaderType;

        try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), this.byteArrayPool);
            imageHeaderType = reader.getType(stream);
        } catch (Throwable th) {
            if (stream != null) {
                stream.release();
            }
            rewinder.rewindAndGet();
            throw th;
        }
        stream.release();
        rewinder.rewindAndGet();
        return imageHeaderType;
    }
}
