/*
 * Coroutine body that never suspends. create builds a fresh copy that holds the same
 * RefreshResult, HomeUiState and HwSwipeRefreshLayout. invoke runs that copy's invokeSuspend
 * directly with Unit. invokeSuspend sets guessSearch on the result and then calls finishRefresh,
 * passing false as the last argument.
 */
package unnamed;

import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Marks a refresh result as a guess search and hands it on to finishRefresh.
 */
public final class RefreshSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public RefreshSyncCoroutine(RefreshResult state,
                                HomeUiState syncer,
                                HwSwipeRefreshLayout refreshLayout,
                                Continuation completion) {
        // Arity 2 matches Function2: the coroutine scope and the completion continuation.
        super(2, completion);
        this.state = state;
        this.syncer = syncer;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final Continuation create(Object value,
                                      Continuation completion) {
        // The scope value is ignored; only the completion differs between copies, so every copy
        // acts on the same state objects.
        HomeUiState syncer = RefreshSyncCoroutine.this.syncer;
        HwSwipeRefreshLayout refreshLayout = RefreshSyncCoroutine.this.refreshLayout;
        return new RefreshSyncCoroutine(state, syncer, refreshLayout, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope scope1 = (CoroutineScope) scope;
        Continuation completion1 = (Continuation) completion;
        // Each invoke runs on a new instance, so this one can be invoked again.
        RefreshSyncCoroutine coroutine = (RefreshSyncCoroutine) create(scope1, completion1);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is dropped and Unit is returned, because the body
        // never suspends.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any state is touched.
        ResultKt.throwOnFailure(result);
        RefreshResult refreshResult = state;

        // This is set before finishRefresh so that the sync sees the flag.
        refreshResult.guessSearch = true;

        syncer.finishRefresh(refreshLayout, refreshResult, false);
        return Unit.INSTANCE;
    }

    public final RefreshResult state;
    public final HomeUiState syncer;
    public final HwSwipeRefreshLayout refreshLayout;
}
