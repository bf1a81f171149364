package unnamed;

/**
 * Type that GroupHolder names (as a field, parameter or cast); no member of it is called.
 */
public interface Annotations2 {
}
