/*
 * Two-argument suspend lambda that ignores the response it receives and returns the negation of a
 * shared boolean holder. It yields true only while the flag is false, and it never suspends.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import com.hihonor.search.feature.resultpage.data.entity.NewLocalAiQueryRsp;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LocalAiQueryFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BooleanHolder $queryState;

    public LocalAiQueryFilter(BooleanHolder refBoolean, Continuation cVar) {
        super(2, cVar);
        this.$queryState = refBoolean;
    }

    @Override
    public final Continuation create(Object obj, Continuation cVar) {
        // Each call builds a fresh instance that shares the same holder, so every run reads the
        // flag's current value.
        return new LocalAiQueryFilter(this.$queryState, cVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The response argument is cast but not kept, and the body runs immediately with Unit as
        // its result input.
        return ((LocalAiQueryFilter) create((NewLocalAiQueryRsp) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result is a failure, it is rethrown before the flag is read.
        ResultKt.throwOnFailure(obj);
        return !this.$queryState.value;
    }
}
