package unnamed;

/**
 * Type that ValidationRule names (as a field, parameter or cast); no member of it is called.
 */
public interface Context2 {
}
