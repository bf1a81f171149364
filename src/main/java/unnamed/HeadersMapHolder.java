/*
 * Wraps a header map by passing it unchanged to the ic1 base constructor.
 */
package unnamed;

import java.util.Map;

public final class HeadersMapHolder extends ads_mobile_sdk.ic1 {
    public HeadersMapHolder(Map map) {
        super(map);
    }
}
