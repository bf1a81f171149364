/*
 * Runs, as a coroutine body, a delete of the captured task ids through the presenter, logging
 * under the AiSoDldManager tag first. create copies the presenter and id list into a new instance
 * for each continuation. invoke builds that instance, runs its body at once and returns Unit. The
 * body has no suspension point, so invoke returns only after deleteDldTasks returns.
 */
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
 * Coroutine body that deletes the download tasks of the given ids and then reloads the list.
 */
public final class AiSoFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Presenter that performs the delete, passed on to every copy that create makes.
     */
    public final AiSoDldManagerPresenter manager;
    public final List taskIds;

    public AiSoFetchCoroutine(AiSoDldManagerPresenter aiSoDldManagerPresenter, List list, Continuation continuation) {
        super(2, continuation);
        this.manager = aiSoDldManagerPresenter;
        this.taskIds = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AiSoFetchCoroutine(this.manager, this.taskIds, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke discards the result of invokeSuspend and always returns Unit.
        AiSoFetchCoroutine coroutine = (AiSoFetchCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value is a failure, so the delete is never started after a
        // failed resume.
        ResultKt.throwOnFailure(obj);
        AiSoDldManagerPresenter aiSoDldManagerPresenter = this.manager;
        List list = this.taskIds;
        // A null id list throws here, before anything is logged or deleted.
        Intrinsics.checkNotNullParameter(list, "taskIds");
        // The presenter's own delete-and-reload job (DownloadManager2.deleteTasks in its own
        // coroutine, then the list is fetched again), without asking first.
        LogUtils.INSTANCE.i("AiSoDldManager", "fetchNewData");
        aiSoDldManagerPresenter.deleteDldTasks(list, false);
        return Unit.INSTANCE;
    }
}
