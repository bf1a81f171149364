/*
 * Decoder input holder: encoded bytes in data, optional supplementalData, a timestamp and an
 * end-of-stream flag. ensureCapacity grows data while keeping the written bytes and the byte
 * order. flipBuffers readies both buffers for reading, and clearBuffers resets flags and both
 * buffers for reuse. bufferMode 1 allocates heap buffers and 2 direct ones; any other mode cannot
 * grow data.
 */
package unnamed;

import androidx.media3.decoder.CryptoInfo;

import androidx.media3.common.MediaLibraryInfo;

import java.nio.ByteBuffer;

public class DecoderInputBuffer extends TypedFlags {
    public final int bufferMode;
    public final int paddingSize;
    public final CryptoInfo encryptedBuffer = new CryptoInfo();
    public ByteBuffer data;
    public boolean endOfStream;
    public ByteBuffer supplementalData;
    public long timeUs;

    static {
        // Runs once at class load to register the decoder module with the media library.
        MediaLibraryInfo.registerModule("media3.decoder");
    }

    public DecoderInputBuffer(int buffer_mode) {
        super(0);
        this.bufferMode = buffer_mode;
        this.paddingSize = 0;
    }

    public void clearBuffers() {
        switch (this.type) {
            case 0:
                this.flags = 0;
                break;
            default:
                this.flags = 0;
                break;
        }
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.clear();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            byteBuffer2.clear();
        }
        this.endOfStream = false;
    }

    /**
     * Other modes throw, reporting the current capacity (0 when data is null) and the size
     * required.
     */
    public final ByteBuffer createBuffer(int requiredCapacity) {
        int i = this.bufferMode;
        if (i == 1) {
            return ByteBuffer.allocate(requiredCapacity);
        }
        if (i == 2) {
            return ByteBuffer.allocateDirect(requiredCapacity);
        }
        ByteBuffer byteBuffer = this.data;
        throw new InvalidViewStateException(StringFormat.concat("Buffer too small (", byteBuffer == null ? 0 : byteBuffer.capacity(), " < ", requiredCapacity, ")"));
    }

    public final void ensureCapacity(int capacity) {
        int min = capacity + this.paddingSize;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            this.data = createBuffer(min);
            return;
        }
        int capacity2 = byteBuffer.capacity();
        int position = byteBuffer.position();
        // The need counts from position, since the bytes before it are already written: position
        // 100 and a request of 50 need capacity 150.
        int i = position + min;
        if (capacity2 >= i) {
            this.data = byteBuffer;
            return;
        }
        ByteBuffer createBuffer = createBuffer(i);
        createBuffer.order(byteBuffer.order());
        // flip limits data to the written bytes and rewinds it, so put copies them and leaves the
        // new buffer's position just after them.
        if (position > 0) {
            byteBuffer.flip();
            createBuffer.put(byteBuffer);
        }
        this.data = createBuffer;
    }

    public final void flipBuffers() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.flip();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            byteBuffer2.flip();
        }
    }
}
