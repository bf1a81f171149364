package unnamed;

import com.hihonor.search.utils.LogUtils;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that starts a download task for the given ids and then refreshes the view model.
 */
public final class AiSoFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiSoDldManagerPresenter manager;
    public final List taskIds;

    public AiSoFetchCoroutine(AiSoDldManagerPresenter aiSoDldManagerPresenter, List list, Continuation continuation) {
        super(2, continuation);
        this.manager = aiSoDldManagerPresenter;
        this.taskIds = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new AiSoFetchCoroutine(this.manager, this.taskIds, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs synchronously and always returns Unit, because the body never suspends.
        AiSoFetchCoroutine coroutine = (AiSoFetchCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(obj);
        AiSoDldManagerPresenter aiSoDldManagerPresenter = this.manager;
        aiSoDldManagerPresenter.viewModel.getClass();
        List list = this.taskIds;
        Intrinsics.checkNotNullParameter(list, "taskIds");
        TaskDispatcher dispatcher = TaskDispatchers.current;
        DownloadManager2 scope = CosTransferHelper.getScope();
        scope.getClass();
        // Launches the task without waiting for it, so refreshData runs before the download has
        // finished.
        CoroutineLauncher.launch(new DownloadTaskCoroutine(list, scope, null));
        LogUtils.INSTANCE.i("AiSoDldManager", "fetchNewData");
        aiSoDldManagerPresenter.viewModel.refreshData();
        return Unit.INSTANCE;
    }
}
