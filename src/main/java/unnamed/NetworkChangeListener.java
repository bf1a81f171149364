package unnamed;

/**
 * Type that TaggedValue implements; written from it: no file calls a member of its own.
 */
public interface NetworkChangeListener {
}
