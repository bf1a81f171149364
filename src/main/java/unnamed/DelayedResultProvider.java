package unnamed;

/**
 * Yields a result after or without a delay.
 */
public interface DelayedResultProvider {
    Object fetchAfterDelay(long j, Continuation2 continuation);

    Object fetchImmediately(long j, Continuation2 continuation);
}
