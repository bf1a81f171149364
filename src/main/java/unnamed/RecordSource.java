package unnamed;

/**
 * Type that TimedRecord names (as a field, parameter or cast); no member of it is called.
 */
public interface RecordSource {
}
