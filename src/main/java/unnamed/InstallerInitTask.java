/*
 * Coroutine body that registers SearchAppInstallManager's install and button listeners with
 * DownloadInstallClient and then marks installation as enabled. It never suspends: invoke builds a
 * fresh copy through create and runs invokeSuspend at once, returning Unit.
 */
package unnamed;

import com.hihonor.dlinstall.DownloadInstallClient;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class InstallerInitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchAppInstallManager installer;

    public InstallerInitTask(SearchAppInstallManager installer, Continuation continuation) {
        super(2, continuation);
        this.installer = installer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstallerInitTask(this.installer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InstallerInitTask installerInitTask = (InstallerInitTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        installerInitTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SearchAppInstallManager this$0 = this.installer;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before any registration is tried.
        ResultKt.throwOnFailure(obj);
        try {
            DownloadInstallClient.registerListener(this$0.installListener);
            DownloadInstallClient.registerBtnListener(this$0.buttonListener);
            // installEnabled becomes true only after both registrations return; if the first
            // throws, the second is never attempted.
            this$0.installEnabled = true;
        } catch (Throwable th) {
            // Any Throwable is logged and swallowed, and installEnabled keeps its previous value.
            LogUtils.INSTANCE.e("HnAppMarketInstaller", "init catch", th);
        }
        return Unit.INSTANCE;
    }
}
