/*
 * Continuation for LlmListUseCase.executeUseCase. On resume, it records the result and calls
 * executeUseCase again with itself, so that call can continue from the point set in resumeLabel
 * using the saved fields.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation8 extends ContinuationImpl {
    public LlmListUseCase savedUseCase;
    public ItemFactory activeStep;
    public Object resultValue;
    public int resumeLabel;
    public final LlmListUseCase useCase;

    public SuspendContinuation8(LlmListUseCase llmListUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = llmListUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // mark the continuation as resumed before re-entering the suspend function
        this.resumeLabel |= Integer.MIN_VALUE;
        // Re-enters with null as the first argument, and the continuation carries the state and
        // the result.
        return this.useCase.executeUseCase(null, this);
    }
}
