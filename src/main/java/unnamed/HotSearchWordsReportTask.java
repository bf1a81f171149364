/*
 * Coroutine that records the tracking URLs of a hot-search words block. create rebuilds the task
 * from its four captured values and ignores the scope argument, and invoke runs the new task at
 * once. invokeSuspend makes a single call to HotSearchController.recordWordTrackingUrls with the
 * fixed code "H00", the link, the client's link type and both lists.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HotSearchWordsReportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String link;
    public final HotSearchWordsClient wordsClient;
    public final List words;
    public final List extras;

    public HotSearchWordsReportTask(String str, HotSearchWordsClient hotSearchWordsClient, List list, List list2, Continuation continuation) {
        super(2, continuation);
        this.link = str;
        this.wordsClient = hotSearchWordsClient;
        this.words = list;
        this.extras = list2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HotSearchWordsReportTask(this.link, this.wordsClient, this.words, this.extras, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HotSearchWordsReportTask task = (HotSearchWordsReportTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped, and Unit is returned instead.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the task was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        HotSearchController.INSTANCE.recordWordTrackingUrls("H00", this.link, this.wordsClient.getLinkType(), this.words, this.extras);
        return Unit.INSTANCE;
    }
}
