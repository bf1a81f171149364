package unnamed;

/**
 * The DNS cache's executors (DnsCacheManager): one ExecutorPool executor pair (type 9), whose
 * four-thread pool runs the host refreshes and whose single thread sends the lookup reports in
 * order.
 */
public final class DnsExecutors {
    public static final ExecutorPool pool = new ExecutorPool(9);

    private DnsExecutors() {
    }
}
