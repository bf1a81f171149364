/*
 * Passes the given Map unchanged to the ic1 superclass constructor.
 */
package unnamed;

import java.util.Map;

public final class AdsMapWrapper extends ads_mobile_sdk.ic1 {
    public AdsMapWrapper(Map map) {
        super(map);
    }
}
