/*
 * An abstract suspending operation that takes a GetTopicsRequest2 and produces a TopicsResponse
 * through the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendEmitter {
    public abstract Object emit(GetTopicsRequest2 getTopicsRequest2, Continuation<? super TopicsResponse> continuation);
}
