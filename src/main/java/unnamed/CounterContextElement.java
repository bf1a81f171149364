package unnamed;

import kotlin.jvm.functions.Function2;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Context element holding a handler and an atomic counter starting at 0; all lookups use KEY.
 */
public final class CounterContextElement implements ContextElement {
    public static final EventPublisher KEY = new EventPublisher();
    public final CounterHandler handler;
    public final AtomicInteger counter;

    public CounterContextElement(CounterHandler handler) {
        this.handler = handler;
        this.counter = new AtomicInteger(0);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Folds by applying the operation once to this single element.
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return LazyFactory.getElement(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final ElementContext minusKey(ContextKey key) {
        return LazyFactory.removeKey(this, key);
    }

    @Override
    public final ElementContext plus(ElementContext context) {
        return LazyFactory.plusContext(this, context);
    }
}
