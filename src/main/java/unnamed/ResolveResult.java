package unnamed;

/**
 * Type that UrlResolver names (as a field, parameter or cast); no member of it is called.
 */
public interface ResolveResult {
}
