package unnamed;

/**
 * Type that ArrayType2, DescriptorResolver, RequestHandler3 name (as a field, parameter or cast); written from their uses: no member of it is called.
 */
public interface ControllerConfig {
}
