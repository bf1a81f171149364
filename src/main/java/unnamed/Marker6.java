package unnamed;

/**
 * Type that ActionConsumer, AwNoOpConsumer, TrackedPeriod name (as a field, parameter or cast); written from their uses: no member of it is called.
 */
public interface Marker6 {
}
