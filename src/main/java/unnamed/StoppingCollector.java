/*
 * emit writes each value into ref.element and then throws FlowAbortedException carrying this
 * collector, so emit never returns normally.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Stores the emitted value and aborts the flow. */
public final class StoppingCollector implements Emitter {

    public final ValueHolder2 ref;

    public StoppingCollector(ValueHolder2 ref) {
        this.ref = ref;
    }

    @Override
    public final Object emit(Object obj, Continuation frame) {
        this.ref.element = obj;
        throw new FlowAbortedException(this);
    }
}
