package unnamed;

/**
 * Type that ArrayLengthFunction implements; no file calls a member of its own.
 */
public interface ArraySizeFunction {
}
