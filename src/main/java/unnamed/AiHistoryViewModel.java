package unnamed;

import androidx.lifecycle.ViewModel;

import com.hihonor.search.feature.aiso.data.db.AiDatabase;
import com.hihonor.search.utils.LogUtils;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.Lazy;

public final class AiHistoryViewModel extends ViewModel {
    public final Lazy historyUpdates = AiConfigSupplier.newFlowOf(1);
    public final LinkedHashSet historyIds = new LinkedHashSet<>();
    public final LinkedHashSet selectedIds = new LinkedHashSet<>();
    public boolean loaded;

    /**
     * Replaces historyIds with all stored ids; a missing database, missing dao or query failure
     * leaves the set empty.
     */
    public final void loadHistoryIds() {
        AiSearchStore aiSearchStore = AiSearchStore.INSTANCE;
        Object queryResult;
        try {
            AiDatabase aiDatabase = AiSearchStore.getDatabase();
            if (aiDatabase != null) {
                AiCommentDao historyDao = aiDatabase.getAiDao();
                queryResult = historyDao != null ? historyDao.queryAll() : null;
            } else {
                queryResult = null;
            }
        } catch (Throwable th) {
            queryResult = ResultKt.createFailure(th);
        }
        Throwable failure = ResultValue.exceptionOrNull(queryResult);
        if (failure != null) {
            LogUtils.INSTANCE.i("AiDb", StringFormat.concat("queryAll fail: ", failure));
        }
        // A failure result is treated like no data.
        List list = (List) (queryResult instanceof Result.Failure ? null : queryResult);
        LogUtils.INSTANCE.i("AiSoHistoryVM", StringFormat.concat("queryAllHistoryIds ：", list != null ? Integer.valueOf(list.size()) : null));
        Set ids = this.historyIds;
        ids.clear();
        ids.addAll(list != null ? (Collection) list : EmptyList.INSTANCE);
    }

    /**
     * Deletes the conversations the given history rows belong to (DeleteHistoryByIdsJob, run here
     * on the caller's thread: call it off the main thread) and returns how many of the rows there
     * were, or -1 when the database is unavailable or the delete failed.
     */
    public final int deleteHistoryByIds(List ids) {
        return ((Integer) new DeleteHistoryByIdsJob(ids, null).invokeSuspend(Unit.INSTANCE)).intValue();
    }
}
