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
    public final Object collect(Emitter emitter, Continuation continuation2) {
        Object obj = Unit.INSTANCE;
        // classId selects between two combine strategies that share these fields.
        switch (this.classId) {
            case 0:
                Flow[] flowArr = {this.flow1, this.flow2};
                ResultProvider resultProvider = ResultProvider.INSTANCE;
                SearchResultSuspendLambda searchResultSuspendLambda = new SearchResultSuspendLambda(8, this.transform, null);
                ParallelAwaitCollector parallelAwaitCollector = new ParallelAwaitCollector(null, resultProvider, searchResultSuspendLambda, emitter, flowArr);
                ChannelFlowScope channelFlowScope = new ChannelFlowScope(continuation2.getContext(), continuation2, 1);
                // Starts the collector undispatched in a scope tied to the caller's context.
                Object result = Preconditions.startUndispatchedOrReturn(channelFlowScope, channelFlowScope, parallelAwaitCollector);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Any result other than the suspended marker collapses to Unit, so callers see
                // either COROUTINE_SUSPENDED or Unit.
                if (result != coroutineSingletons) {
                    result = obj;
                }
                return result == coroutineSingletons ? result : obj;
            default:
                // Other ids run both flows concurrently inside a coroutine scope and return Unit
                // unless suspended.
                Object scopeResult = CoroutineDispatchers.coroutineScope(new ParallelTaskRunner(this.flow1, this.flow2, emitter, this.transform, null), continuation2);
                return scopeResult == CoroutineSingletons.COROUTINE_SUSPENDED ? scopeResult : obj;
        }
    }
}
