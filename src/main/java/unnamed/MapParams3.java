/*
 * Thin subclass that passes its map straight to the ic1 parent constructor.
 */
package unnamed;

import java.util.Map;

public final class MapParams3 extends ads_mobile_sdk.ic1 {

    public MapParams3(Map map) {
        super(map);
    }
}
