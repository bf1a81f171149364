package unnamed;

/**
 * Type that ScopedTaskMarker implements; written from it: no file calls a member of its own.
 */
public interface TaskMarker {
}
