package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.List;

/**
 * A raw List that also takes KMappedMarker calls.
 */
public interface MixedList extends List, KMappedMarker {
}
