package unnamed;

/**
 * Type that TrackedPeriod, ValueWithTime name (as a field, parameter or cast); written from their uses: no member of it is called.
 */
public interface Timeline2 {
}
