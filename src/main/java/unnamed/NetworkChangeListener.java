package unnamed;

/**
 * Type that TaggedValue implements; no file calls a member of its own.
 */
public interface NetworkChangeListener {
}
