package unnamed;

/**
 * Type that MediaSourceFactory2 names (as a field, parameter or cast); no member of it is called.
 */
public interface MediaSourceConfig {
}
