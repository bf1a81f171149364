/*
 * A suspend lambda that looks up a download task by taskId and returns its DownloadInfo2, or null,
 * logging either outcome under the FileDownloader tag. create copies the captured manager and id
 * into a fresh instance for each run. invoke then runs that instance's body with Unit.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class GetDownloadInfoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FileDownloadManager downloader;

    public final String taskId;

    public GetDownloadInfoContinuation(FileDownloadManager fileDownloadManager, String str, Continuation continuation) {
        super(2, continuation);
        this.downloader = fileDownloadManager;
        this.taskId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetDownloadInfoContinuation(this.downloader, this.taskId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets a new instance from create, so no state carries over between runs; the
        // scope argument is not used.
        return ((GetDownloadInfoContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DownloadInfo2 downloadInfo2;
        // Rethrows if the incoming result is a failure, before any lookup happens.
        ResultKt.throwOnFailure(obj);
        String str = this.taskId;
        DownloadTask singleTaskById = DownloadServiceHolder.getInstance().getSingleTaskById(str);
        // A missing task and a task without download info both end as null and are logged the same
        // way.
        if (singleTaskById == null) {
            downloadInfo2 = null;
        } else {
            downloadInfo2 = singleTaskById.getDownLoadInfo();
        }
        if (downloadInfo2 == null) {
            LogUtils.INSTANCE.i("FileDownloader", "getDldInfo null ".concat(str));
        } else {
            LogUtils.INSTANCE.i("FileDownloader", "getDldInfo=" + downloadInfo2.supportsResume + "," + downloadInfo2);
        }
        return downloadInfo2;
    }
}
