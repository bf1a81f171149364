/*
 * Resolves host names through the system resolver using InetAddress and wraps the public addresses
 * in DnsResult objects. lookup() and mapAll() both go through queryLocalDns. lookup may return
 * null, while mapAll substitutes DnsResult.empty(1, host), so its output has exactly one entry per
 * input host. count() reports 1.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocalDnsResolver implements LookupSource {

    /**
     * Returns null when resolution throws UnknownHostException, yields no addresses, or every
     * address is filtered out.
     */
    public static DnsResult queryLocalDns(String str) {
        try {
            InetAddress[] allByName = InetAddress.getAllByName(str);
            if (allByName != null && allByName.length != 0) {
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                for (InetAddress inetAddress : allByName) {
                    if (inetAddress != null && !inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress() && !inetAddress.isSiteLocalAddress()) {
                        String hostAddress = inetAddress.getHostAddress();
                        if (inetAddress instanceof Inet4Address) {
                            arrayList.add(hostAddress);
                        } else {
                            arrayList2.add(hostAddress);
                        }
                    }
                }
                // IPv4 addresses first, then IPv6
                arrayList.addAll(arrayList2);
                if (arrayList.isEmpty()) {
                    return null;
                }
                DnsResultBuilder dnsResultBuilder = new DnsResultBuilder(str);
                // analysisType 1 is the same type mapAll passes to DnsResult.empty for failed
                // hosts.
                dnsResultBuilder.analysisType = 1;
                dnsResultBuilder.ips = arrayList;
                // A fixed loopback address stands in for the server, because InetAddress does not
                // report which server answered.
                dnsResultBuilder.dnsServerIp = "127.0.0.1";
                dnsResultBuilder.modifyTime = System.currentTimeMillis();
                HttpDnsLog.debug("LocalDns", "[getLocalDns]: host " + str + " look up from local dns success.");
                return new DnsResult(dnsResultBuilder);
            }
            return null;
        } catch (UnknownHostException e) {
            HttpDnsLog.warn("LocalDns", "local dns error:" + e.getMessage());
            return null;
        }
    }

    @Override // unnamed.LookupSource
    public final int count() {
        return 1;
    }

    @Override // unnamed.LookupSource
    public final List mapAll(List list) {
        // Null or empty input gives an immutable empty list.
        if (list != null && !list.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            // Output order follows input order. Duplicate hosts are resolved again and appear once
            // for each occurrence.
            for (String str : (List<String>) list) {
                DnsResult queryLocalDns = queryLocalDns(str);
                if (queryLocalDns == null) {
                    queryLocalDns = DnsResult.empty(1, str);
                }
                arrayList.add(queryLocalDns);
            }
            return arrayList;
        }
        return Collections.emptyList();
    }

    @Override // unnamed.LookupSource
    public final DnsResult lookup(String str) {
        return queryLocalDns(str);
    }
}
