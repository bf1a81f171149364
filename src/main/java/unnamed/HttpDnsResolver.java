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
 * The network kit's HttpDns resolver (DnsStrategy2 sets it on the client):
 * a DnsCacheManager set up from the kit's dns config (httpPriority, white list, ttl) that preloads the
 * configured hosts, answering each lookup from its cache and resolvers. ipsByHost keeps the addresses
 * last handed out per host, which DnsStrategy2 reorders after a failed connection (preferIpsFirst).
 * A host the manager cannot resolve falls back to the system resolver.
 */
public final class HttpDnsResolver implements Dns {
    public final DnsCacheManager cacheManager;
    public final Map<String, List<String>> ipsByHost = new HashMap<>();

    public HttpDnsResolver(Context context, DnsStrategy config) {
        StreamState state = new StreamState();
        state.isPlaying = config.enabled;
        state.buffered = config.ips == null ? null : Arrays.asList(config.ips);
        state.position = config.expireTime;
        this.cacheManager = MultiTypeHolder.preloadDns(context, state, config.hosts);
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        DnsResult result = cacheManager.resolve(hostname);
        List<String> ips = result == null ? null : result.ips;
        if (ips == null || ips.isEmpty()) {
            return Dns.SYSTEM.lookup(hostname);
        }
        synchronized (this) {
            ipsByHost.put(hostname, ips);
        }
        List<InetAddress> addresses = new ArrayList<>(ips.size());
        for (String ip : ips) {
            addresses.add(InetAddress.getByName(ip));
        }
        return addresses;
    }
}
