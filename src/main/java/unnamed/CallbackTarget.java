package unnamed;

/**
 * Type that HianalyticsTask, NoOpConsumer name (as a cast); no member of it is called.
 */
public interface CallbackTarget {
}
