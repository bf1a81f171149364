package unnamed;

/**
 * Stand-in for the factory of the HTTP DNS service's lookup source (the DNS service client, which
 * no registry serves; called by DnsConfigInitTask and the ad SDK's HttpDns). The service's account
 * values and timeout are not used: the source resolves through the system resolver.
 */
public final class LookupSourceFactory {
    private LookupSourceFactory() {
    }

    public static LookupSource of(int timeoutMs, String config) {
        return new LocalDnsResolver();
    }

    public static LookupSource create(int timeoutMs, String id, String key, String token) {
        return new LocalDnsResolver();
    }
}
