/*
 * A mutable builder that collects the fields of a DNS lookup result for one host and passes itself
 * to DnsResult to build it.
 */
package unnamed;

import java.util.List;

public final class DnsResultBuilder {
    public long modifyTime;
    public String dnsServerIp;
    public long ttl;
    public int dnsType;
    public int analysisType;
    public boolean fromCache;
    public List ips;
    public final String host;

    public DnsResultBuilder(String host) {
        this.host = host;
        this.dnsType = 0;
        this.ttl = 60;
    }

    public final DnsResult build() {
        return new DnsResult(this);
    }

    public final void setTtl(long ttl) {
        // The TTL is clamped to at least 60, so setTtl(30) stores 60 and setTtl(300) stores 300.
        this.ttl = Math.max(60, ttl);
    }
}
