package unnamed;

/**
 * Type that DecodeFailedException, DecoderInitException2, TypedBoxWrapper name (as a field, parameter or cast); written from their uses: no member of it is called.
 */
public interface SourceHolder3 {
}
