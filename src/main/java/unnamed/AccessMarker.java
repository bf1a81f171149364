package unnamed;

/**
 * Type that EmptyRunnable names (as a field, parameter or cast); no member of it is called.
 */
public interface AccessMarker {
}
