/*
 * Glide header parser that answers only orientation: both getType overloads report UNKNOWN. The
 * ByteBuffer overload wraps the buffer as a stream and reuses the stream version, which reads the
 * EXIF Orientation tag.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ExifImageHeaderParser implements ImageHeaderParser {
    @Override
    public final ImageHeaderParser.ImageType getType(InputStream inputStream) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientation(InputStream inputStream, ArrayPool arrayPool) throws IOException {
        // The result is 1 when the tag is missing or unparseable, -1 when the tag reads 0, and the
        // tag value otherwise. For example, a tag of 6 returns 6 and a missing tag returns 1.
        int orientation = 1;
        ExifReader exifReader = new ExifReader(inputStream);
        ExifValue attribute = exifReader.getAttribute("Orientation");
        int result = 1;
        if (attribute != null) {
            try {
                // The value is decoded with the byte order ExifReader found in the header, because
                // EXIF data may be big- or little-endian.
                orientation = attribute.getIntValue(exifReader.byteOrder);
            } catch (NumberFormatException unused) {
                // keep the default orientation
            }
            result = orientation;
            if (result == 0) {
                return -1;
            }
        }
        return result;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientation(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException {
        AtomicReference bufferRef = FileBuffers.dataRef;
        return getOrientation(new ByteBufferInputStream(byteBuffer), arrayPool);
    }
}
