package unnamed;

import java.util.List;

/**
 * The HTTP DNS result cache that DnsCacheManager reads and fills: a result by host, and a batch of
 * results stored. DnsDao keeps them in its database.
 */
public interface DnsCache {
    DnsResult get(String host);

    void put(List<DnsResult> results);
}
