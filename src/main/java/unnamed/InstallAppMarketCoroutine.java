/*
 * Suspend lambda that tries to start an app download through a fixed app-market package and
 * returns whether it started. invokeSuspend never suspends. If the market package is not installed
 * it returns false. Otherwise it starts a download task, records a triggered task entity, then
 * calls retryTask and cancelTask for the package in that order and returns true. Any throwable is
 * logged and turned into false.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;

import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InstallAppMarketCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $downloadUrl;
    public final String $filePath;
    public final String $packageName;
    public final Map $params;
    public final SearchAppInstallManager this$0;

    public InstallAppMarketCoroutine(SearchAppInstallManager searchAppInstallManager, String packageName, String downloadUrl, String filePath, Map params, Continuation completion) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, completion);
        this.this$0 = searchAppInstallManager;
        this.$packageName = packageName;
        this.$params = params;
        this.$downloadUrl = downloadUrl;
        this.$filePath = filePath;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each launch gets a fresh instance carrying the same captured manager, package, URL, path
        // and params.
        return new InstallAppMarketCoroutine(this.this$0, this.$packageName, this.$downloadUrl, this.$filePath, this.$params, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast for the type check only; the fresh instance is run with Unit as the
        // starting result.
        return ((InstallAppMarketCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Map params = this.$params;
        String packageName = this.$packageName;
        SearchAppInstallManager searchAppInstallManager = this.this$0;
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the lambda was resumed with a failure, this rethrows it before any work is done.
        ResultKt.throwOnFailure($result);
        boolean started;
        try {
            if (!PackageUtils.isPackageInstalled("com.hihonor.appmarket")) {
                // A missing market package returns false without logging.
                return Boolean.FALSE;
            }
            SearchAppInstallManager.buildDownloadTask(searchAppInstallManager, packageName, params).start();
            searchAppInstallManager.addTriggeredTask(SearchAppInstallManager.buildTaskEntity(searchAppInstallManager, this.$downloadUrl, this.$filePath, packageName, params));
            // retryTask runs before cancelTask on the same package name; this order is kept
            // exactly as called.
            searchAppInstallManager.retryTask(packageName);
            searchAppInstallManager.cancelTask(packageName);
            started = true;
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("HnAppMarketInstaller", "startDownload og_", th);
            started = false;
        }
        return started;
    }
}
