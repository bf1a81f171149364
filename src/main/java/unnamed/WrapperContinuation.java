/*
 * Continuation frame for AisoResultViewModel.insertMind. On resume it stores the result, sets the
 * sign bit of labelState and calls insertMind again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrapperContinuation extends ContinuationImpl {
	public AisoResultViewModel pendingResult;
	public boolean resultConsumed;
	public Object result;
	public int labelState;
	public final AisoResultViewModel owner;

	public WrapperContinuation(AisoResultViewModel aisoResultViewModel, Continuation continuation) {
		super(continuation);
		this.owner = aisoResultViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The set high bit tells insertMind this is a resumption of this frame rather than a fresh
		// call.
		this.labelState |= Integer.MIN_VALUE;
		return this.owner.insertMind(null, false, this);
	}
}
