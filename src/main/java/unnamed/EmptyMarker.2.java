package unnamed;

/**
 * Marker type with no members.
 */
public final class EmptyMarker implements Marker {
}
