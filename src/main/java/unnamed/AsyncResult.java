package unnamed;

/**
 * Type that ThenAction names (as a field, parameter or cast); no member of it is called.
 */
public interface AsyncResult {
}
