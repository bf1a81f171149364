/*
 * Coroutine body that stores new outline text for an outline ID in the AI database. create copies
 * the captured ID and text into a fresh instance for each continuation, and invoke builds that
 * instance and runs invokeSuspend at once. invokeSuspend does the update under
 * AiSearchStore.upCacheLock and never suspends.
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
import kotlinx.coroutines.CoroutineScope;

public final class OutlineTextBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $outline;
    public final long $outlineId;

    public OutlineTextBlock(long j, String str, Continuation continuation) {
        super(2, continuation);
        this.$outlineId = j;
        this.$outline = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OutlineTextBlock(this.$outlineId, this.$outline, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OutlineTextBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any database work
        // is done.
        ResultKt.throwOnFailure(obj);
        Object obj2 = AiSearchStore.upCacheLock;
        long j = this.$outlineId;
        String str = this.$outline;
        // Sharing upCacheLock with other code that takes it keeps this update from interleaving
        // with their work.
        synchronized (obj2) {
            LogUtils.INSTANCE.i("AiDb", "update " + j + " outline");
            AiSearchStore aiSearchStore = AiSearchStore.INSTANCE;
            AiDatabase database = AiSearchStore.getDatabase();
            // When the database or its DAO is not available, the update is skipped silently and
            // the body still returns Unit.
            if (database != null) {
                AiCommentDao aiDao = database.getAiDao();
                if (aiDao != null) {
                    aiDao.updateOutline(j, str);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
