/*
 * Final class with no members that implements Marker.
 */
package unnamed;

public final class EmptyMarker2 implements Marker {
}
