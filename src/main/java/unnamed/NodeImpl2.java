package unnamed;

/**
 * Type that AlwaysFalseBinaryLambda names (as a field, parameter or cast); no member of it is called.
 */
public interface NodeImpl2 {
}
