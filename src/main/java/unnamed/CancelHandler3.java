/*
 * Callback receiving a kotlinx coroutines Segment and an int when cancellation happens.
 */
package unnamed;

import kotlinx.coroutines.internal.Segment;

public interface CancelHandler3 {
    void invokeOnCancellation(Segment context, int i);
}
