package unnamed;

/**
 * Type that NoOpHolder implements; no file calls a member of its own.
 */
public interface Holder {
}
