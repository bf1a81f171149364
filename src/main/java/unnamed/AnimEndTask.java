package unnamed;

import com.hihonor.search.utils.LogUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The IO step HomeActivity launches when the compact back animation ends (after
 * loadDarkWordsFor). No file of the tree shows a body for this step, so it logs the step only.
 */
public final class AnimEndTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public AnimEndTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnimEndTask(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AnimEndTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LogUtils.INSTANCE.i("HomeAct", "anim end");
        return Unit.INSTANCE;
    }
}
