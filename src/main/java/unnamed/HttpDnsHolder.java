package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The network kit's HttpDns singleton (its users: DnsConfigInitTask, which initialises
 * it once, and MultiTypeHolder.preloadDns): a MultiTypeHolder whose store is the initialised flag,
 * extra the application context and payload the DnsCacheManager; and the pool that preloads hosts.
 */
public final class HttpDnsHolder {
    public static final MultiTypeHolder INSTANCE = new MultiTypeHolder(8);

    public static final ExecutorService pool = Executors.newCachedThreadPool();

    private HttpDnsHolder() {
    }
}
