package unnamed;

/**
 * Type that ArrayLengthFunction implements; written from it: no file calls a member of its own.
 */
public interface ArraySizeFunction {
}
