/*
 * Wraps a given coroutine context as a kotlinx CoroutineScope: getCoroutineContext returns it
 * unchanged and toString prints it inside the scope label.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeImpl implements CoroutineScope {
    /**
     * Set once by the constructor and never reassigned.
     */
    public final CoroutineContext coroutineContext;

    public CoroutineScopeImpl(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
    }
}
