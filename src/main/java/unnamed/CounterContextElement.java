/*
 * A coroutine context element that carries a handler and an atomic counter starting at zero, found
 * under the shared static KEY. The get, minusKey and plus operations use the standard element
 * defaults, so the element behaves as a context with a single entry.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import java.util.concurrent.atomic.AtomicInteger;

public final class CounterContextElement implements CoroutineContext.Element {
    /**
     * A single key object is shared by every instance, so adding a second element to a context
     * replaces the first rather than adding to it.
     */
    public static final EventPublisher KEY = new EventPublisher();
    public final CounterHandler handler;
    public final AtomicInteger counter;

    public CounterContextElement(CounterHandler handler) {
        this.handler = handler;
        this.counter = new AtomicInteger(0);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Folding visits only this element, passing the initial value and this element to the
        // operation once.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
