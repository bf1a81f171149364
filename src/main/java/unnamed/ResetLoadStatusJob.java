/*
 * Coroutine body that resets a LockViewModel after a failed load: it clears the associate lists,
 * marks status 2 as LoadStatus.Failed with the flag false, and then refreshes the UI for the
 * stored key. Create makes a new instance holding the same view model and key, and invoke runs it
 * with Unit. The body never suspends, so all three steps happen in one pass in this order.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import com.hihonor.search.feature.mainpage.data.local.model.LoadStatus;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ResetLoadStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final LockViewModel viewModel;

    public ResetLoadStatusJob(LockViewModel lockViewModel, String str, Continuation continuation) {
        // The arity of 2 matches the receiver and continuation that invoke receives.
        super(2, continuation);
        this.viewModel = lockViewModel;
        this.key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetLoadStatusJob(this.viewModel, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetLoadStatusJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the view model changes.
        ResultKt.throwOnFailure(obj);
        LockViewModel lockViewModel = this.viewModel;
        // The lists are cleared first so the status change and UI refresh that follow see empty
        // data.
        lockViewModel.associateLists.clear();
        lockViewModel.refreshDataChange(2, LoadStatus.Failed, false);
        // The refresh runs last so it reflects both the cleared lists and the Failed status.
        LockViewModel.refreshUI(lockViewModel, this.key);
        return Unit.INSTANCE;
    }
}
