/*
 * Coroutine body that takes a list of ids, reads the matching keys and a row count from the AI
 * database, deletes the rows for those keys and hands back the count. All database work runs while
 * holding AiSearchStore.upCacheLock, so it cannot interleave with other code that locks on the
 * same object. The database and its DAO are fetched again before each of the three steps, and a
 * missing one turns that step into a no-op or a -1 count.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.db.AiDatabase;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class DeleteHistoryByIdsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $ids;

    public DeleteHistoryByIdsJob(List list, Continuation continuation) {
        super(2, continuation);
        this.$ids = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteHistoryByIdsJob(this.$ids, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy bound to the same ids and runs its body at once, returning
        // whatever that body returns.
        return ((DeleteHistoryByIdsJob) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Returns the count for the given ids, or -1 when the database is unavailable or the work fails.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            Object lock = AiSearchStore.upCacheLock;
            List ids = this.$ids;
            Integer result;
            synchronized (lock) {
                AiDatabase database = AiSearchStore.getDatabase();
                Integer keyDeleteCount = null;
                ArrayList keys;
                AiCommentDao dao;
                if (database != null && (dao = database.getAiDao()) != null) {
                    keys = dao.queryKeysByIds(ids);
                } else {
                    keys = null;
                }
                // The count is taken before the delete below runs, so rows removed by that delete
                // are still included in the value returned.
                AiDatabase countDatabase = AiSearchStore.getDatabase();
                int count;
                AiCommentDao countDao;
                if (countDatabase != null && (countDao = countDatabase.getAiDao()) != null) {
                    count = countDao.countByIds(ids);
                } else {
                    count = -1;
                }
                // Deletion is skipped when no keys were found. If the database is gone by this
                // step, keyDeleteCount stays null and the log line shows null.
                if (keys != null && !keys.isEmpty()) {
                    AiDatabase deleteDatabase = AiSearchStore.getDatabase();
                    if (deleteDatabase != null) {
                        AiCommentDao deleteDao = deleteDatabase.getAiDao();
                        if (deleteDao != null) {
                            int deleted = deleteDao.deleteByKeys(keys);
                            keyDeleteCount = new Integer(deleted);
                        }
                    }
                    LogUtils.INSTANCE.i("AiDb", "str1DeleteCount: " + keyDeleteCount);
                }
                // The result is the earlier count, not the number deleted; the delete count is
                // only logged.
                result = new Integer(count);
            }
            return result;
        } catch (Throwable e) {
            LogUtils.INSTANCE.e("AiDb", "delAiHistoryByIds", e);
            return new Integer(-1);
        }
    }
}
