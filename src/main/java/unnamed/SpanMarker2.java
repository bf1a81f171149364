package unnamed;

/**
 * Type that NoOpListener implements; no file calls a member of its own.
 */
public interface SpanMarker2 {
}
