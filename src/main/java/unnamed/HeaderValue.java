package unnamed;

/**
 * Type that KeyFieldSet names (as a field, parameter or cast); no member of it is called.
 */
public interface HeaderValue {
}
