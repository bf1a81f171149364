package unnamed;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

/**
 * The network kit's HTTP DNS for okhttp (written from its user, DnsStrategy2): the DNS cache
 * (DnsCacheManager) is preloaded with the configured hosts and takes the configured whitelist and
 * TTL; a host it cannot resolve falls back to the system resolver. The addresses handed out for
 * each host are kept in ipsByHost, so that DnsStrategy2 can put them first again after a
 * connection failure.
 */
public final class HttpDnsResolver implements Dns {
    public final DnsCacheManager cacheManager;
    public final Map<String, List<String>> ipsByHost = new HashMap<>();

    public HttpDnsResolver(Context context, DnsStrategy config) {
        DnsCacheManager manager = MultiTypeHolder.preloadDns(context, null, config.hosts);
        synchronized (manager) {
            manager.whitelist = config.ips != null ? Arrays.asList(config.ips) : null;
            manager.ttlOverride = config.expireTime;
        }
        this.cacheManager = manager;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        DnsResult result = cacheManager.resolve(hostname);
        List<String> ips = result != null ? result.ips : null;
        if (ips == null || ips.isEmpty()) {
            return Dns.SYSTEM.lookup(hostname);
        }
        synchronized (this) {
            ipsByHost.put(hostname, ips);
        }
        List<InetAddress> addresses = new ArrayList<>();
        for (String ip : ips) {
            // The entries are IP literals, so this parses them without another DNS query.
            addresses.addAll(Arrays.asList(InetAddress.getAllByName(ip)));
        }
        return addresses;
    }
}
