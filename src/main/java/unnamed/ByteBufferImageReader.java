/*
 * Reads image header bytes from a ByteBuffer, serving both as an image-type source and as a
 * sequential data reader. Every read advances the buffer's position. getImageType hands the whole
 * buffer to the parser and then calls FileBuffers.rewind on it, even when parsing throws.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferImageReader implements ImageTypeParser, DataReader2 {
    public final ByteBuffer byteBuffer;

    /**
     * Mode 2 and any unlisted mode force big-endian order on the passed buffer; mode 1 keeps
     * whatever order the buffer already has.
     */
    public ByteBufferImageReader(int mode, ByteBuffer byteBuffer) {
        switch (mode) {
            case 1:
                this.byteBuffer = byteBuffer;
                break;
            case 2:
                this.byteBuffer = byteBuffer;
                byteBuffer.order(ByteOrder.BIG_ENDIAN);
                break;
            default:
                this.byteBuffer = byteBuffer;
                byteBuffer.order(ByteOrder.BIG_ENDIAN);
                break;
        }
    }

    @Override
    public final int readIntoBuffer(int n, byte[] array) {
        ByteBuffer byteBuffer = this.byteBuffer;
        // Copies at most n bytes. For example, n=8 with 3 bytes left copies and returns 3. It
        // returns -1 when nothing remains, and also when n is 0.
        int min = Math.min(n, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(array, 0, min);
        return min;
    }

    /**
     * Moves the position without clamping; Buffer.position throws IllegalArgumentException if the
     * result is negative or past the limit.
     */
    public final void advance(int n) {
        ByteBuffer byteBuffer = this.byteBuffer;
        ((Buffer) byteBuffer).position(byteBuffer.position() + n);
    }

    @Override
    public final int readInt() throws UnexpectedEndOfFileException {
        // Combines two single-byte reads big-endian, so bytes 0x12 then 0x34 give 0x1234. It
        // throws if a read finds no byte left.
        final int n = this.readShort() << 8;
        return n | this.readShort();
    }

    @Override
    public final ImageHeaderParser.ImageType getImageType(final ImageTypeReader imageTypeReader) throws IOException {
        final ByteBuffer byteBuffer = this.byteBuffer;
        try {
            return imageTypeReader.getType(byteBuffer);
        }
        finally {
            FileBuffers.rewind(byteBuffer);
        }
    }

    @Override
    public final long skip(long n) {
        final ByteBuffer byteBuffer = this.byteBuffer;
        // Clamps to the remaining bytes, so skipping 100 with 10 left moves 10 and returns 10.
        final int min = (int)Math.min(byteBuffer.remaining(), n);
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return min;
    }

    @Override
    public final short readShort() throws UnexpectedEndOfFileException {
        final ByteBuffer byteBuffer = this.byteBuffer;
        if (byteBuffer.remaining() >= 1) {
            // Masks to an unsigned value in 0-255, so byte 0xFF reads as 255, not -1.
            return (short)(byteBuffer.get() & 0xFF);
        }
        throw new UnexpectedEndOfFileException();
    }
}
