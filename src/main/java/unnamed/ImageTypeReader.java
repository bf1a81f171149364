package unnamed;

/**
 * Type that ByteBufferImageReader, ImageTypeParser, ResultReader name (as a field, parameter or cast); no member of it is called.
 */
public interface ImageTypeReader {
}
