package unnamed;

/**
 * Type that FragmentVisibilityState names (as a field, parameter or cast); no member of it is called.
 */
public interface FragmentVisibilityOwner {
}
