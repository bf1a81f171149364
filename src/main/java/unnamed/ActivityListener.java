package unnamed;

/**
 * Type that ActivityHolder implements; written from it: no file calls a member of its own.
 */
public interface ActivityListener {
}
