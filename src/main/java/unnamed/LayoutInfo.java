package unnamed;

/**
 * Type that ListLayoutCallback names (as a field, parameter or cast); no member of it is called.
 */
public interface LayoutInfo {
}
