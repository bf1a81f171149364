/*
 * Coroutine body that writes a map of profile entries into the AI database. Each value is
 * encrypted through EncryptionUtils, all rows share one timestamp, the table is optionally cleared
 * first, and the rows are inserted in a single Room transaction. All of it runs under
 * AiSearchStore.historyLock, and the body never suspends.
 */
package unnamed;

import androidx.room.RoomDatabase;
import com.hihonor.search.feature.aiso.data.db.AiDatabase;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.servicecore.utils.encrypt.EncryptionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UserProfileUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Keys are stored as given and values are encrypted; both must be Strings, or the casts below
     * throw.
     */
    public final Map aliases;
    public final boolean clearFirst;

    public UserProfileUpdater(Map aliases, boolean clearFirst, Continuation continuation) {
        super(2, continuation);
        this.aliases = aliases;
        this.clearFirst = clearFirst;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UserProfileUpdater(this.aliases, this.clearFirst, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body runs at once, and Unit is returned whatever invokeSuspend gives back.
        UserProfileUpdater userProfileUpdater = (UserProfileUpdater) create((CoroutineScope) scope, (Continuation) continuation);
        Unit Result = Unit.INSTANCE;
        userProfileUpdater.invokeSuspend(Result);
        return Result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Holding the lock across build, clear and insert keeps other holders of historyLock from
        // interleaving with this update.
        synchronized (AiSearchStore.historyLock) {
            Map aliases = this.aliases;
            List<UserProfileCache> Result = new ArrayList<>();
            long currentTimeMillis = System.currentTimeMillis();
            Iterator it = aliases.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Result.add(new UserProfileCache((String) entry.getKey(), EncryptionUtils.INSTANCE.encrypt("ALIAS_AI_USERP", (String) entry.getValue()), currentTimeMillis));
            }
            // Clearing runs before, and outside, the insert transaction below.
            if (this.clearFirst) {
                AiSearchStore companion = AiSearchStore.INSTANCE;
                AiDatabase database = AiSearchStore.getDatabase();
                // With no database or DAO, clearing and inserting are skipped, and the success
                // line is still logged.
                if (database != null) {
                    PowerDao dao = database.getPowerDao();
                    if (dao != null) {
                        dao.clear();
                    }
                }
            }
            AiSearchStore companion2 = AiSearchStore.INSTANCE;
            AiDatabase database = AiSearchStore.getDatabase();
            if (database != null) {
                PowerDao dao = database.getPowerDao();
                if (dao != null) {
                    RoomDatabase db = dao.db;
                    // Room throws here if the thread is inside a suspending transaction.
                    db.assertNotSuspendingTransaction();
                    db.beginTransaction();
                    try {
                        dao.insertionAdapter.insert(Result);
                        db.setTransactionSuccessful();
                    } finally {
                        // endTransaction rolls the insert back unless setTransactionSuccessful was
                        // reached, so either all rows land or none do.
                        db.endTransaction();
                    }
                }
            }
            LogUtils.INSTANCE.i("AiDb", "userp updated");
        }
        return Unit.INSTANCE;
    }
}
