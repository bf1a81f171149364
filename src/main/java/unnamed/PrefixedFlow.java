/*
 * Wraps an upstream flow so that collecting it routes every upstream emission through a
 * QueryHeadFilter, built from the downstream collector, the prefix and the value 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;

public final class PrefixedFlow implements Flow {
	public final Flow upstream;
	public final String prefix;

	public PrefixedFlow(WrappedFlow wrappedFlow, String str) {
		this.upstream = wrappedFlow;
		this.prefix = str;
	}

	@Override // unnamed.Flow
	public final Object collect(FlowCollector flowCollector, Continuation continuation) {
		Object unit = Unit.INSTANCE;
		Object collect = this.upstream.collect(new QueryHeadFilter(flowCollector, this.prefix, 1), continuation);
		// Passes the suspension marker back when upstream suspends, so the caller's coroutine
		// resumes later; otherwise Unit marks completion.
		return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
	}
}
