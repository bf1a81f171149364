/*
 * Adapts a no-argument block to a two-argument suspend lambda. invoke creates a fresh instance
 * bound to the given continuation and runs invokeSuspend on it, so the same object can be invoked
 * repeatedly.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs block once, then completes with Unit.INSTANCE. There is no suspension point.
 */
public final class BlockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 block;

    public BlockCoroutine(Function0 block, Continuation completion) {
        super(2, completion);
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BlockCoroutine(this.block, completion);
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        // A first argument that is not a CoroutineScope fails the cast here.
        return ((BlockCoroutine) create((kotlinx.coroutines.CoroutineScope) value1, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object instance) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before block runs.
        ResultKt.throwOnFailure(instance);
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
