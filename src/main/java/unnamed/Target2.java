package unnamed;

/**
 * Type that ActionConsumer, AwNoOpConsumer name (as a field, parameter or cast); no member of it is called.
 */
public interface Target2 {
}
