/*
 * Stores value providers by key in the base class's map. A null provider throws a
 * NullPointerException, and nothing is stored.
 */
package unnamed;

import java.util.AbstractMap;

public final class ProviderRegistry extends ads_mobile_sdk.d {
    public final void registerProvider(String key, ValueProvider provider) {
        AbstractMap map = this.a;
        if (provider == null) {
            throw new NullPointerException("provider");
        }
        map.put(key, provider);
    }

    public ProviderRegistry(int i) {
        super(i);
    }
}
