package unnamed;

/**
 * Type that RequestFactory3 names (as a field, parameter or cast); no member of it is called.
 */
public interface RequestResult {
}
