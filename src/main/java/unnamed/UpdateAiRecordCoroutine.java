/*
 * Coroutine body that writes a comment and extra text onto an AI record identified by recordId.
 * create copies the three captured values into a fresh instance, and invoke runs it at once and
 * returns Unit. The update runs while holding AiSearchStore.upCacheLock, so writes through that
 * lock never overlap.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.db.AiDatabase;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateAiRecordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $recordId;
    public final String $comment;
    public final String $extra;

    public UpdateAiRecordCoroutine(String comment, String extra, long recordId, Continuation continuation) {
        super(2, continuation);
        this.$recordId = recordId;
        this.$comment = comment;
        this.$extra = extra;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateAiRecordCoroutine(this.$comment, this.$extra, this.$recordId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UpdateAiRecordCoroutine coroutine = (UpdateAiRecordCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AiCommentDao aiCommentDao;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any database work starts.
        ResultKt.throwOnFailure(result);
        Object lock = AiSearchStore.upCacheLock;
        long recordId = this.$recordId;
        String comment = this.$comment;
        String extra = this.$extra;
        synchronized (lock) {
            LogUtils.INSTANCE.i("AiDb", "update " + recordId + " oncom");
            AiDatabase database = AiSearchStore.getDatabase();
            // If the database or its DAO is null, the update is skipped silently and Unit is still
            // returned.
            if (database != null && (aiCommentDao = database.getAiDao()) != null) {
                aiCommentDao.updateComment(recordId, comment, extra);
            }
        }
        return Unit.INSTANCE;
    }
}
