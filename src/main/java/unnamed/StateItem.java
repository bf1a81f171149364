package unnamed;

/**
 * Type that StateSerializer names (as a field, parameter or cast); no member of it is called.
 */
public interface StateItem {
}
