package unnamed;

/**
 * Type that ScopedTaskMarker implements; no file calls a member of its own.
 */
public interface TaskMarker {
}
