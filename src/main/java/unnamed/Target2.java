package unnamed;

/**
 * Type that ActionConsumer, AwNoOpConsumer name (as a field, parameter or cast); written from their uses: no member of it is called.
 */
public interface Target2 {
}
