package unnamed;

import java.io.IOException;

/**
 * Strategy for pulling an int result from an ImageTypeReader.
 */
public interface ResultReader {
    /**
     * Reads an int value through the given reader.
     *
     * @throws IOException  if there is an error reading the value
     */
    int read(ImageTypeReader reader) throws IOException;
}
