/*
 * Glide ResourceDecoder for GIFs read from an InputStream. handles() accepts the stream only when
 * the disableAnimation option is false and the header parsers report a GIF. decode() then reads
 * the whole stream into a byte array and delegates to the ByteBuffer GIF decoder with the same
 * size and options.
 */
package unnamed;

import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {

    public final List parsers;

    public final ResourceDecoder byteBufferDecoder;

    public final ArrayPool arrayPool;

    public StreamGifDecoder(List list, ByteBufferGifDecoder bufferGifDecoder, ArrayPool arrayPool) {
        this.parsers = list;
        this.byteBufferDecoder = bufferGifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(Object source, Options optionValues) throws IOException {
        InputStream stream = (InputStream) source;
        // The option check comes first, so with animation disabled the stream header is not read
        // at all.
        return !((Boolean) optionValues.get(GlideOptions.disableAnimation)).booleanValue() && ImageHeaderParserUtils.getType(this.parsers, stream, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options optionValues) throws IOException {
        byte[] bytes;
        InputStream stream = (InputStream) source;
        // Reads in 16384-byte chunks: a 40000-byte stream takes reads of 16384, 16384 and 7232
        // bytes, and then -1 ends the loop.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    break;
                } else {
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
            byteArrayOutputStream.flush();
            bytes = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // 5 is Log.WARN; the failure is logged only when that level is enabled for the tag.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            bytes = null;
        }
        // Stays null when reading failed, so decode returns null instead of throwing.
        Resource imageResource = null;
        if (bytes != null) {
            imageResource = this.byteBufferDecoder.decode(ByteBuffer.wrap(bytes), width, height, optionValues);
        }
        return imageResource;
    }
}
