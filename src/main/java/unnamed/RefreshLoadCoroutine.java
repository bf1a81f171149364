package unnamed;

import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Used by its caller (RefreshResultHandler, once the app suggestion floor's reload of a swipe
 * refresh completes): marks the app suggestions as done and hands the result on to finishRefresh,
 * as RefreshSyncCoroutine does for the guess search.
 */
public final class RefreshLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private final RefreshResult state;
    private final HomeUiState syncer;
    private final HwSwipeRefreshLayout refreshLayout;

    public RefreshLoadCoroutine(RefreshResult state, HomeUiState syncer, HwSwipeRefreshLayout refreshLayout,
                                Continuation completion) {
        super(2, completion);
        this.state = state;
        this.syncer = syncer;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshLoadCoroutine(state, syncer, refreshLayout, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshLoadCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        state.appSug = true;
        syncer.finishRefresh(refreshLayout, state, false);
        return Unit.INSTANCE;
    }
}
