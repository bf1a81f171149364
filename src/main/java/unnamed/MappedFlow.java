/*
 * A Flow that collects its source through a ClickEventCollector2 wrapping the downstream
 * collector. Kind 0 passes extra as a Mapper; any other kind passes it as a ResultViewModel with
 * variant 10.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {

    public final int kind;

    public final Flow source;

    /**
     * Cast in collect according to kind; an extra of the wrong type throws ClassCastException.
     */
    public final Object extra;

    public MappedFlow(FlowSource flow, Object obj, int i) {
        this.kind = i;
        this.source = flow;
        this.extra = obj;
    }

    @Override
    public final Object collect(FlowCollector emitter, Continuation continuation2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Flow flow = this.source;
        Object obj = this.extra;
        switch (i) {
            case 0:
                java.lang.Object collected = flow.collect(new ClickEventCollector2(emitter, (Mapper) obj), continuation2);
                // Returns COROUTINE_SUSPENDED unchanged so the caller suspends; otherwise returns
                // Unit.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
            default:
                java.lang.Object collectedMapped = flow.collect(new ClickEventCollector2(10, emitter, (ResultViewModel) obj), continuation2);
                return collectedMapped == CoroutineSingletons.COROUTINE_SUSPENDED ? collectedMapped : unit;
        }
    }
}
