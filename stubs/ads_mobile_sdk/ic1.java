package ads_mobile_sdk;

import java.util.Map;

/**
 * Stand-in for the Google next-gen mobile ads SDK's obfuscated class {@code ads_mobile_sdk.ic1}: the base of
 * the SDK's map-backed value holders, built on the map it is given. The SDK is not served by any registry and
 * the ad services are not rebuilt; it only keeps the map. No network, no ad ever loads.
 */
public abstract class ic1 {
    protected final Map map;

    protected ic1(Map map) {
        this.map = map;
    }
}
