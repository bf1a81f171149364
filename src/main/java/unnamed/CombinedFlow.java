package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class CombinedFlow implements Flow {
    public final int classId;
    public final Flow flow1;
    public final Flow flow2;
    public final Function3 transform;

    public CombinedFlow(Flow flow, Flow flow2, Function3 suspendFunction3, int i) {
        this.classId = i;
        this.flow1 = flow;
        this.flow2 = flow2;
        this.transform = suspendFunction3;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector emitter, Continuation continuation) {
        Object obj = Unit.INSTANCE;
        // classId selects between two combine strategies that share these fields: 0 combines the
        // latest values of both flows, any other id zips them pairwise (the library's combine and
        // zip, which the decompiled bodies copied).
        switch (this.classId) {
            case 0:
                Object result = kotlinx.coroutines.flow.FlowKt.combine(this.flow1, this.flow2, this.transform).collect(emitter, continuation);
                // Any result other than the suspended marker collapses to Unit, so callers see
                // either COROUTINE_SUSPENDED or Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : obj;
            default:
                Object scopeResult = kotlinx.coroutines.flow.FlowKt.zip(this.flow1, this.flow2, this.transform).collect(emitter, continuation);
                return scopeResult == CoroutineSingletons.COROUTINE_SUSPENDED ? scopeResult : obj;
        }
    }
}
