package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marker type joining the adapter contract to KMappedMarker with no members of its own.
 */
public interface AdapterContract extends KMappedMarker {
}
