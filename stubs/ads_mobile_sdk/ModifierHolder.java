package ads_mobile_sdk;

import java.util.Map;

/**
 * Stand-in for the next-gen mobile ads SDK's obfuscated map holder {@code ads_mobile_sdk.ModifierHolder}, which the
 * app's copy {@code ModifierList} extends. The SDK is not served by any registry; it only keeps the map it is given.
 */
public abstract class ModifierHolder {
    protected final Map map;

    protected ModifierHolder(Map map) {
        this.map = map;
    }
}
