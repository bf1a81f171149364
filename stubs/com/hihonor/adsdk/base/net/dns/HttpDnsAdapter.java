// Stand-in for the ad SDK's HTTP DNS resolver for okhttp (com.hihonor.adsdk.base.net.dns), which no registry serves:
// no HTTP DNS service is used here, so names resolve through the system resolver.
package com.hihonor.adsdk.base.net.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class HttpDnsAdapter implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
