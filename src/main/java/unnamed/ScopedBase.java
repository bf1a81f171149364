package unnamed;

/**
 * Type that ScopedHandler implements; no file calls a member of its own.
 */
public interface ScopedBase {
}
