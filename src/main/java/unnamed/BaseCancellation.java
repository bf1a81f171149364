package unnamed;

/**
 * Base that CancellationMarker extends; no file calls a member of its own.
 */
public abstract class BaseCancellation {
}
