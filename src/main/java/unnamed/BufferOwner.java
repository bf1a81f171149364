package unnamed;

/**
 * Type that ItemBuffer names (as a field, parameter or cast); no member of it is called.
 */
public interface BufferOwner {
}
