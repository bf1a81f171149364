/*
 * Two Kotlin suspend-style fetches taking a long argument, one delayed and one immediate.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface DelayedResultProvider {
    Object fetchAfterDelay(long j, Continuation continuation);

    Object fetchImmediately(long j, Continuation continuation);
}
