package unnamed;

/**
 * Type that Measurer names (as a field, parameter or cast); no member of it is called.
 */
public interface RequestArgs {
}
