package unnamed;

/**
 * Callback invoked when the given context is cancelled.
 */
public interface CancelHandler3 {
    void invokeOnCancellation(CancelContext context, int i);
}
