package unnamed;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

/**
 * The network kit's HTTP DNS for OkHttp (DnsStrategy2 sets it as the client's dns): hosts resolve
 * through a DnsCacheManager made by MultiTypeHolder.preloadDns, which also preloads the
 * strategy's hosts. The addresses last handed out for each host are kept (ipsByHost), so that
 * DnsStrategy2 can move them to the front of the cache after a connection failure. A host the
 * cache cannot resolve goes to the system resolver.
 */
public final class HttpDnsResolver implements Dns {
    public final DnsCacheManager cacheManager;
    public final Map<String, List<String>> ipsByHost = new HashMap<>();

    public HttpDnsResolver(Context context, DnsStrategy config) {
        this.cacheManager = MultiTypeHolder.preloadDns(context, null, config.hosts);
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        DnsResult result = cacheManager != null ? cacheManager.resolve(hostname) : null;
        List<String> ips = result != null ? result.ips : null;
        if (ips == null || ips.isEmpty()) {
            return Dns.SYSTEM.lookup(hostname);
        }
        synchronized (this) {
            ipsByHost.put(hostname, new ArrayList<>(ips));
        }
        List<InetAddress> addresses = new ArrayList<>(ips.size());
        for (String ip : ips) {
            // The entries are IP literals, so getByName parses them without another query.
            addresses.add(InetAddress.getByName(ip));
        }
        return addresses;
    }
}
