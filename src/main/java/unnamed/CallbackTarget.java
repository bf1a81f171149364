package unnamed;

/**
 * Type that HianalyticsTask, NoOpConsumer name (as a cast); written from their uses: no member of it is called.
 */
public interface CallbackTarget {
}
