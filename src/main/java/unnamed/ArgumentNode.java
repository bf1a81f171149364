package unnamed;

/**
 * Type that FilteredArrayList names (as a field, parameter or cast); no member of it is called.
 */
public interface ArgumentNode {
}
