/*
 * Coroutine body that purges expired downloads in a single run. It reads a keep-time in days from
 * AppConfig, launches an ExpiredDownloadCleaner on the shared FileDownloadManager, and then
 * launches a CleanupTask on AppCoroutineScope2, both with that same day count. Between the two
 * launches it stores the application-level context in AppState2.appContext.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearInvalidTasksAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearInvalidTasksAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearInvalidTasksAction(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ClearInvalidTasksAction action = (ClearInvalidTasksAction) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("App", "Delete Invalid Tasks");
        // 30 is passed together with the keep-time key; the value read is used as the number of
        // days for both cleanups.
        int invalidDay = ((Number) AppConfig.INSTANCE.get(30, "key_switch_web_file_keep_time")).intValue();
        FileDownloadManager fileDownloadManager = ActivityHandler.INSTANCE.helper;
        logUtils.i("FileDownloader", "deleteExpiredTask day=" + invalidDay);
        CoroutineLauncher.launch(fileDownloadManager, null, null, new ExpiredDownloadCleaner(fileDownloadManager, invalidDay, null), 3);
        AppCoroutineScope2 appCoroutineScope2 = AppCoroutineScope2.INSTANCE;
        logUtils.i("AiFileDownloader", CommonUtils.concatInt("deleteExpiredTask day=", invalidDay));
        SearchEventListener searchEventListener = TransferKit.transferCallback;
        Context appContext = AppContextHolder2.getAppContext();
        Intrinsics.checkNotNullParameter(appContext, "context");
        // A non-Application context is swapped for its application context, so the static field
        // does not keep a shorter-lived context such as an Activity.
        if (!(appContext instanceof Application)) {
            appContext = appContext.getApplicationContext();
        }
        Intrinsics.checkNotNullParameter(appContext, "<set-?>");
        AppState2.appContext = appContext;
        // Launched after AppState2.appContext is set, with the same day count as the download
        // cleaner.
        CoroutineLauncher.launch(appCoroutineScope2, null, null, new CleanupTask(invalidDay, null), 3);
        return Unit.INSTANCE;
    }
}
