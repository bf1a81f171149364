// Stand-in for the device maker's HTTP DNS SDK, which no registry serves. It has no DNS-over-HTTP server of its own:
// lookups hand to the system resolver (OkHttp's Dns.SYSTEM) and answer the addresses as text.
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Dns;

public final class HttpDns {
    private static final HttpDns INSTANCE = new HttpDns();

    public static HttpDns getInstance() {
        return INSTANCE;
    }

    /** The system resolver needs no setup. */
    public boolean isInitialized() {
        return true;
    }

    public List<String> lookupIps(String hostName) throws UnknownHostException {
        List<String> ips = new ArrayList<>();
        for (InetAddress address : Dns.SYSTEM.lookup(hostName)) {
            ips.add(address.getHostAddress());
        }
        return ips;
    }

    public List<String> getIpByHostSync(String hostName) throws UnknownHostException {
        return lookupIps(hostName);
    }
}
