/*
 * A coroutine body that inserts one AiSearchHistory row into the AI database and returns the new
 * row id. It returns null when the database or its DAO is unavailable, or when anything fails. The
 * insert runs while holding AiSearchStore.upCacheLock and inside a Room transaction. create and
 * invoke build a fresh instance for each call and run it with Unit.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.db.AiDatabase;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.CoroutineScope;

public final class InsertHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiSearchHistory history;

    public InsertHistoryCoroutine(AiSearchHistory aiSearchHistory, Continuation continuation) {
        super(2, continuation);
        this.history = aiSearchHistory;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertHistoryCoroutine(this.history, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body never uses it.
        return ((InsertHistoryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Long l;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with, before any database work.
        ResultKt.throwOnFailure(obj);
        try {
            Object obj2 = AiSearchStore.upCacheLock;
            AiSearchHistory aiSearchHistory = this.history;
            // Blocks that synchronize on upCacheLock run one at a time, so this insert never
            // overlaps with them.
            synchronized (obj2) {
                AiSearchStore aiSearchStore = AiSearchStore.INSTANCE;
                AiDatabase database = AiSearchStore.getDatabase();
                AiCommentDao aiCommentDao;
                // A null database or DAO leaves l null, so the log shows "insert his: null" and
                // the method returns null.
                if (database == null || (aiCommentDao = database.getAiDao()) == null) {
                    l = null;
                } else {
                    RoomDatabase db = aiCommentDao.database;
                    // The row commits only because setTransactionSuccessful runs before
                    // endTransaction. If the insert throws, endTransaction rolls it back and the
                    // error reaches the outer catch.
                    db.beginTransaction();
                    try {
                        long insertHistory = aiCommentDao.insertionAdapter.insertAndReturnId(aiSearchHistory);
                        db.setTransactionSuccessful();
                        db.endTransaction();
                        l = new Long(insertHistory);
                    } catch (Throwable th) {
                        db.endTransaction();
                        throw th;
                    }
                }
                LogUtils.INSTANCE.i("AiDb", "insert his: " + l + " str_1: " + aiSearchHistory.str1);
            }
            return l;
        } catch (Throwable th2) {
            // Any failure is logged under "AiDb" and turned into a null result instead of being
            // thrown.
            LogUtils.INSTANCE.e("AiDb", "insertHistory", th2);
            return null;
        }
    }
}
