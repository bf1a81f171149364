/*
 * Wraps a Map through the MapWrapper superclass and adds nothing of its own.
 */
package unnamed;

import java.util.Map;

public final class MapParams extends ads_mobile_sdk.MapWrapper {
    public MapParams(Map map) {
        super(map);
    }
}
