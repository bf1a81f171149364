package unnamed;

/**
 * Type that ConstantLoader names (as a field, parameter or cast); no member of it is called.
 */
public interface LookupKey {
}
