package unnamed;

/**
 * Type that AwNoOpConsumer names (as a field, parameter or cast); no member of it is called.
 */
public interface MediaLoadContext {
}
