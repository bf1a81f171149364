package unnamed;

/**
 * Type that NoOpHolder implements; written from it: no file calls a member of its own.
 */
public interface Holder {
}
