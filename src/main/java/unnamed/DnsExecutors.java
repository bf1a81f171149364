package unnamed;

/**
 * The HttpDns executors (DnsCacheManager): an ExecutorPool of type 9, whose four-thread pool (value)
 * refreshes stale hosts and whose single thread (extra) hands results to the listeners. Written from
 * its caller.
 */
public final class DnsExecutors {
    public static final ExecutorPool pool = new ExecutorPool(9);

    private DnsExecutors() {
    }
}
