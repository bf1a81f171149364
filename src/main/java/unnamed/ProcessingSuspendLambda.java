/*
 * Kotlin suspend lambda of two parameters whose body ignores both arguments and completes at once
 * with Unit. invoke casts the first argument to Emitter, which throws ClassCastException for any
 * other type. It then builds a fresh instance bound to the given continuation and runs
 * invokeSuspend on it. invokeSuspend rethrows a failed result and otherwise returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProcessingSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public ProcessingSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProcessingSuspendLambda(2, completion);
    }

    @Override
    public final Object invoke(Object emitter, Object completion) {
        return ((ProcessingSuspendLambda) this.create((Emitter) emitter, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

}
