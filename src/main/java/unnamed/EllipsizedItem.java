package unnamed;

/**
 * Type that EllipsisProvider names (as a field, parameter or cast); no member of it is called.
 */
public interface EllipsizedItem {
}
