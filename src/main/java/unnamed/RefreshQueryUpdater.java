/*
 * Coroutine body that stores a new RefreshLocalDataBean in the result view model's localDataFlow
 * unless it repeats the current query word. A value with the same word is still stored when its
 * refresh-lock status is set. invoke creates a fresh instance and runs the body at once; since
 * nothing suspends, it returns Unit.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshQueryUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RefreshLocalDataBean $value;
    public final ResultViewModel2 this$0;

    public RefreshQueryUpdater(ResultViewModel2 resultViewModel, RefreshLocalDataBean refreshLocalDataBean, Continuation continuation) {
        super(2, continuation);
        this.this$0 = resultViewModel;
        this.$value = refreshLocalDataBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshQueryUpdater(this.this$0, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshQueryUpdater updater = (RefreshQueryUpdater) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ResultViewModel2 resultViewModel = this.this$0;
        // Casts the flow's current value to RefreshLocalDataBean, so any other type there throws;
        // areEqual also treats two null words as equal.
        String queryWord = ((RefreshLocalDataBean) resultViewModel.localDataFlow.getValue()).getQueryWord();
        RefreshLocalDataBean refreshLocalDataBean = this.$value;
        // Example: with current word "cat", a new "cat" without the lock leaves the flow
        // unchanged, while a new "dog", or "cat" with the lock set, replaces it.
        if (!Intrinsics.areEqual(queryWord, refreshLocalDataBean.getQueryWord()) || refreshLocalDataBean.isRefreshLockStatus()) {
            resultViewModel.localDataFlow.setValue(refreshLocalDataBean);
        }
        return Unit.INSTANCE;
    }
}
