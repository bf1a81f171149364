package unnamed;

/**
 * Type that TypeProvider names (as a field, parameter or cast); no member of it is called.
 */
public interface ResolvedType {
}
