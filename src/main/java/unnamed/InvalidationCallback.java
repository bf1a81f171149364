package unnamed;

/**
 * Type that MultiInstanceInvalidationService names (as a field, parameter or cast); no member of it is called.
 */
public interface InvalidationCallback {
}
