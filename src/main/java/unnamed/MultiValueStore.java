/*
 * Declares a key–value store with a map view, pair removal, clearing and size.
 */
package unnamed;

import java.util.Map;

public interface MultiValueStore {

    Map asMap();

    void clear();

    boolean remove(Object key, Object value);

    int size();
}
