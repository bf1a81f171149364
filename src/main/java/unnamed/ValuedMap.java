/*
 * Map interface marked as a Kotlin mapped type, adding one unwrap method that returns Object.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

public interface ValuedMap extends Map, KMappedMarker {
    Object unwrap();
}
