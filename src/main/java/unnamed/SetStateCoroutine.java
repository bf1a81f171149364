/*
 * Publishes a search state from a coroutine. When the view model's repository is enabled, its
 * mutable state becomes the captured state; otherwise it becomes IdleState.INSTANCE.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseViewModel3 this$0;
    public final SearchRequestParams state;

    public SetStateCoroutine(BaseViewModel3 baseViewModel3, SearchRequestParams searchRequestParams, Continuation continuation) {
        super(2, continuation);
        this.this$0 = baseViewModel3;
        this.state = searchRequestParams;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start builds a new instance carrying the same view model and state, bound to the
        // given continuation.
        return new SetStateCoroutine(this.this$0, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetStateCoroutine coroutine = (SetStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so running it directly and returning Unit finishes all the work
        // within this call.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is set.
        ResultKt.throwOnFailure(result);
        BaseViewModel3 viewModel = this.this$0;
        if (viewModel.getRepository().isEnabled()) {
            viewModel.mutableState.setValue(this.state);
        } else {
            viewModel.mutableState.setValue(IdleState.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
