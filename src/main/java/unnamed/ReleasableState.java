/*
 * Marker interface that adds no members to RequestMarker.
 */
package unnamed;

public interface ReleasableState extends RequestMarker {
}
