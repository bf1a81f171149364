package unnamed;

/**
 * Marker type joining the adapter contract to HotSearchCallbacks with no members of its own.
 */
public interface AdapterContract extends HotSearchCallbacks {
}
