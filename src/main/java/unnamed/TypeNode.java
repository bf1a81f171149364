package unnamed;

/**
 * Type that SubtypePair names (as a field, parameter or cast); no member of it is called.
 */
public interface TypeNode {
}
