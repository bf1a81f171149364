/*
 * Empty SpanMarker2 implementation that adds no members of its own.
 */
package unnamed;

public final class NoOpListener implements SpanMarker2 {}
