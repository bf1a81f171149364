package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The HTTP DNS service configuration that DnsConfigInitTask hands to LookupSourceFactory. No key,
 * file or resource in the tree names where the app reads it from, so it answers null and the task
 * leaves the HTTP DNS cache unset, as it does when no configuration is stored.
 */
public final class IpConfigHolder {
    public static final Lazy<String> INSTANCE = LazyKt.lazyOf(null);

    private IpConfigHolder() {
    }
}
