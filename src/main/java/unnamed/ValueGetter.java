package unnamed;

/**
 * Type that ValueSetter2 names (as a field, parameter or cast); no member of it is called.
 */
public interface ValueGetter {
}
