/*
 * Coroutine body that deletes cached AI rows for one id and timestamp pair. create copies the id
 * and timestamp into a fresh instance for each run. invoke builds that instance and runs
 * invokeSuspend with Unit. invokeSuspend performs the delete in a single step and never suspends.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.db.AiDatabase;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearSearchCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String timestamp;
    public final long id;

    public ClearSearchCacheTask(long id, String timestamp, Continuation continuation2) {
        super(2, continuation2);
        this.id = id;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ClearSearchCacheTask(this.id, this.timestamp, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearSearchCacheTask) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before any database work
        // starts.
        ResultKt.throwOnFailure(obj);
        Object lock = AiSearchStore.upCacheLock;
        long id = this.id;
        String timestamp = this.timestamp;
        // Holding AiSearchStore.upCacheLock stops this delete from overlapping other code that
        // locks the same object. A null database or DAO skips the delete, and the task still
        // returns Unit.
        synchronized (lock) {
            LogUtils logUtils = LogUtils.INSTANCE;
            AiDatabase database = AiSearchStore.getDatabase();
            if (database != null) {
                AiCommentDao aiDao = database.getAiDao();
                if (aiDao != null) {
                    aiDao.deleteCache(id, timestamp);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
