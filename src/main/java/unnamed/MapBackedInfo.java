/*
 * Passes the given Map straight to its superclass constructor and adds no members of its own.
 */
package unnamed;

import java.util.Map;

public final class MapBackedInfo extends ads_mobile_sdk.ic1 {
    public MapBackedInfo(Map map) {
        super(map);
    }
}
