/*
 * A coroutine body that picks download records to remove and launches their deletion. It reads all
 * records through DownloadInfoQuery in runBlocking and keeps those in the finished state that are
 * older than retentionDays or whose local file is missing. It collects the task ids of those
 * records and launches DeleteDownloadsTask on AppCoroutineScope2 with the shared database object.
 * invoke runs the body at once and returns Unit without waiting for the deletion.
 */
package unnamed;

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb;
import com.hihonor.obs.cos.data.model.AiFileDownState;
import com.hihonor.obs.cos.data.model.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CleanupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The number of days a finished record is kept while its local file still exists.
     */
    public final int retentionDays;

    public CleanupTask(int i, Continuation continuation) {
        super(2, continuation);
        this.retentionDays = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a fresh instance with the same retentionDays, bound to the given continuation.
        return new CleanupTask(this.retentionDays, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CleanupTask cleanupTask = (CleanupTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cleanupTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // For 7 days this gives 7 * 86400 * 1000 = 604,800,000 ms. The first product is computed
        // in int before it is widened to long.
        long j = this.retentionDays * 86400 * 1000L;
        ArrayList arrayList = new ArrayList();
        DownloadInfoQuery query = new DownloadInfoQuery(2, null);
        List list;
        try {
            // Blocks the current thread until the query coroutine returns the full record list.
            list = (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) query);
        } catch (InterruptedException e) {
            // Interrupted before the records were read: nothing is selected this time.
            Thread.currentThread().interrupt();
            return Unit.INSTANCE;
        }
        for (Object obj2 : list) {
            DownloadInfo downloadInfo = (DownloadInfo) obj2;
            // Records in any state other than finished are never selected.
            if (downloadInfo.getDownState() == AiFileDownState.FINISHED.getValue()) {
                // A finished record is skipped only when it is both recent and has an existing
                // file. With 7 days: a record updated 3 days ago with its file present is kept,
                // one updated 8 days ago is selected, and one updated 1 day ago whose file is gone
                // is also selected.
                if (!(System.currentTimeMillis() - downloadInfo.getUpdateTime() > j)) {
                    String localFilePath = downloadInfo.getLocalFilePath();
                    // A null path is replaced with an empty path before the existence check.
                    if (new File(localFilePath != null ? localFilePath : "").exists()) {
                        continue;
                    }
                }
                arrayList.add(obj2);
            }
        }
        // Maps the selected records to task ids, with the list sized to the selected count.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((DownloadInfo) it.next()).getTaskId());
        }
        AiAiCrossDeviceDb repository = AiAiCrossDeviceDb.INSTANCE;
        repository.getClass();
        // The deletion is launched rather than awaited, even when no id was selected, so this body
        // returns before any record is removed.
        CoroutineLauncher.launch(AppCoroutineScope2.INSTANCE, null, null, new DeleteDownloadsTask(arrayList2, repository, null), 3);
        return Unit.INSTANCE;
    }
}
