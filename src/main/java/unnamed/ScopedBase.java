package unnamed;

/**
 * Type that ScopedHandler implements; written from it: no file calls a member of its own.
 */
public interface ScopedBase {
}
