package unnamed;

/**
 * Base that CancellationMarker extends; written from it: no file calls a member of its own.
 */
public abstract class BaseCancellation {
}
