/*
 * Continuation for a suspending QueryHeadFilter.emit call: on resume it stores the result, sets
 * label's sign bit so emit treats it as resumed, and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation13 extends ContinuationImpl {
	public final QueryHeadFilter filter;
	public int label;
	public Object result;

	public EmitContinuation13(QueryHeadFilter safeCollector, Continuation continuation) {
		super(continuation);
		this.filter = safeCollector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.filter.emit(null, this);
	}
}
