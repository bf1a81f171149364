package unnamed;

/**
 * Type that NoOpListener implements; written from it: no file calls a member of its own.
 */
public interface SpanMarker2 {
}
