package unnamed;

/**
 * Type that NameKey names (as a field, parameter or cast); no member of it is called.
 */
public interface OwnerRef {
}
