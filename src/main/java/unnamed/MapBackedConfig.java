/*
 * Subclass that hands its Map to the superclass constructor and adds nothing else.
 */
package unnamed;

import java.util.Map;

public final class MapBackedConfig extends ads_mobile_sdk.ic1 {
    public MapBackedConfig(Map map) {
        super(map);
    }
}
