/*
 * A thin subclass that passes a map straight to its superclass constructor and adds nothing else.
 */
package unnamed;

import java.util.Map;

public final class MapParams2 extends ads_mobile_sdk.ic1 {
    public MapParams2(Map map) {
        super(map);
    }
}
