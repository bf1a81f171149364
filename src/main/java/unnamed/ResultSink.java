/*
 * Abstract receiver; each subclass decides what deliver does with a value and its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ResultSink {
    public abstract void deliver(Object value, Continuation continuation);
}
