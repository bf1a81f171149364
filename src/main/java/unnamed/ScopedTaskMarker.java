/*
 * Marker interface that adds nothing to TaskMarker; it only gives a distinct type.
 */
package unnamed;

public interface ScopedTaskMarker extends TaskMarker {}
