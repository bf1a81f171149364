package unnamed;

/**
 * Type that ActivityHolder implements; no file calls a member of its own.
 */
public interface ActivityListener {
}
