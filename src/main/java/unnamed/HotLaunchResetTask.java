package unnamed;

import com.hihonor.search.utils.LogUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The IO step HomeActivity launches when it resets the home page on a return to the foreground
 * (beside HomeFragment.refreshFeedAndHotSearch, when full hot launch is off). No file of the tree
 * shows a body for this step, so it logs the step only.
 */
public final class HotLaunchResetTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public HotLaunchResetTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HotLaunchResetTask(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HotLaunchResetTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LogUtils.INSTANCE.i("HomeAct", "hot launch reset");
        return Unit.INSTANCE;
    }
}
