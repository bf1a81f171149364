package unnamed;

import java.util.Map;

/**
 * Map that can also return the object it wraps.
 */
public interface ValuedMap extends Map, HotSearchCallbacks {
    Object unwrap();
}
