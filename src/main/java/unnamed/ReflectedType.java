package unnamed;

/**
 * Type that IdentityFunction names (as a field, parameter or cast); no member of it is called.
 */
public interface ReflectedType {
}
