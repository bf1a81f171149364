/*
 * Suspend lambda that copies valueHolder.value into agreementState's _liveData with setValue; it
 * has no suspension point, so one run completes it.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SetValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AgreementState agreementState;
    public final ValueHolder2 valueHolder;

    public SetValueCoroutine(AgreementState agreementState, ValueHolder2 valueHolder, Continuation continuation) {
        super(2, continuation);
        this.agreementState = agreementState;
        this.valueHolder = valueHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured state into a new instance bound to the given continuation, so each
        // invocation runs on its own object.
        return new SetValueCoroutine(agreementState, valueHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope; the new instance runs at once, and invoke
        // returns Unit whatever happens inside.
        SetValueCoroutine coroutine = (SetValueCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any value is set.
        ResultKt.throwOnFailure(obj);
        agreementState._liveData.setValue(valueHolder.value);
        return Unit.INSTANCE;
    }
}
