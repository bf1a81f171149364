package unnamed;

import java.util.Collections;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Refreshes one host's stale cache entry off the caller's thread (used by DnsCacheManager.resolve,
 * which adds the host to refreshingHosts under the host lock and leaves its removal to this task):
 * looks the host up the way resolve does for a miss (the preferred source first, the other as the
 * fallback), caches a success, then takes the host off the refreshing list under its lock.
 */
public final class DnsRefreshTask implements Runnable {
    private final DnsCacheManager manager;
    private final boolean preferCustomDns;
    private final String host;

    public DnsRefreshTask(DnsCacheManager manager, boolean preferCustomDns, String host) {
        this.manager = manager;
        this.preferCustomDns = preferCustomDns;
        this.host = host;
    }

    @Override
    public void run() {
        DnsResult result = null;
        try {
            if (preferCustomDns) {
                result = manager.queryResolvers(host, manager.resolvers, manager.whitelist);
                if (result == null) {
                    result = manager.queryHost(host);
                }
            } else {
                result = manager.queryHost(host);
                if (result == null) {
                    result = manager.queryResolvers(host, manager.resolvers, manager.whitelist);
                }
            }
            if (result != null) {
                manager.cache.put(Collections.singletonList(result));
            }
        } finally {
            ReentrantLock lock = manager.getHostLock(host);
            lock.lock();
            try {
                manager.refreshingHosts.remove(host);
            } finally {
                lock.unlock();
            }
        }
    }
}
