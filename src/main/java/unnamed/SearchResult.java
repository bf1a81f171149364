package unnamed;

/**
 * Type that ResultCallback5 names (as a field, parameter or cast); no member of it is called.
 */
public interface SearchResult {
}
