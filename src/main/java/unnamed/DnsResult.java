package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One host's DNS answer in the HTTP DNS cache: the addresses (IPv4 first), where they came from and how long they
 * stay good. Used by its callers (DnsCacheManager, DnsDao/DnsDao2, LocalDnsResolver, DnsEventReporter); it is
 * built from a {@link DnsResultBuilder} and turned back into one to change the time to live or the addresses.
 */
public final class DnsResult {
    public final String host;
    public final List<String> ips;
    public final int dnsType;
    /** 1: answered by the local (system) resolver; other values name the lookup source that answered. */
    public final int analysisType;
    /** Seconds the answer stays good after {@link #modifyTime}. */
    public final long ttl;
    public final String dnsServerIp;
    /** When the answer was got (ms since the epoch). */
    public final long modifyTime;
    public final boolean fromCache;

    public DnsResult(DnsResultBuilder builder) {
        this.host = builder.host;
        this.ips = builder.ips != null ? new ArrayList<>(builder.ips) : new ArrayList<>();
        this.dnsType = builder.dnsType;
        this.analysisType = builder.analysisType;
        this.ttl = builder.ttl;
        this.dnsServerIp = builder.dnsServerIp;
        this.modifyTime = builder.modifyTime;
        this.fromCache = builder.fromCache;
    }

    /** An answer with no addresses for {@code host}, from the lookup source {@code analysisType}. */
    public static DnsResult empty(int analysisType, String host) {
        DnsResultBuilder builder = new DnsResultBuilder(host);
        builder.analysisType = analysisType;
        builder.ips = Collections.emptyList();
        builder.modifyTime = System.currentTimeMillis();
        return new DnsResult(builder);
    }

    /** The answer reported when the lookup source {@code analysisType} failed for {@code host}: no addresses. */
    public static DnsResult failure(int analysisType, String host) {
        return empty(analysisType, host);
    }

    /** True once the time to live has passed, so the cache asks again. */
    public boolean needsUpdate() {
        return System.currentTimeMillis() - modifyTime > ttl * 1000L;
    }

    public DnsResultBuilder toBuilder() {
        DnsResultBuilder builder = new DnsResultBuilder(host);
        builder.ips = new ArrayList<>(ips);
        builder.dnsType = dnsType;
        builder.analysisType = analysisType;
        builder.ttl = ttl;
        builder.dnsServerIp = dnsServerIp;
        builder.modifyTime = modifyTime;
        builder.fromCache = fromCache;
        return builder;
    }
}
