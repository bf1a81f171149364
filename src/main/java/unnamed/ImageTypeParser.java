/*
 * Reads an image's Glide ImageType from an ImageTypeReader; reading may throw IOException.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageTypeParser {
    ImageHeaderParser.ImageType getImageType(ImageTypeReader imageTypeReader) throws IOException;
}
