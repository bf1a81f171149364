/*
 * Runs the application's start-up work as a coroutine body that finishes in one pass without
 * suspending. Unless a config switch turns it off, a startup task is launched on a separate
 * IO-dispatched scope. The body then obtains the app recommendation client, starts the connection
 * checker, initialises a service with the application component and a callback handler, and
 * creates the process-wide media cache manager if none exists yet.
 */
package unnamed;

import androidx.collection.ArrayMap;
import android.content.Context;

import com.hihonor.search.HnSearchApplication;
import com.hihonor.searchservice.appreco.client.AppRecommendClient;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AppInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HnSearchApplication application;

    public AppInitCoroutine(HnSearchApplication hnSearchApplication, Continuation continuation) {
        super(2, continuation);
        this.application = hnSearchApplication;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppInitCoroutine(this.application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs it at once; whatever
        // invokeSuspend returns is dropped and Unit is returned.
        AppInitCoroutine coroutine = (AppInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        // When isCloseTransyEnabled returns true, only the startup task is skipped; the remaining
        // steps run either way.
        if (!ConfigSwitchUtil.isCloseTransyEnabled()) {
            StartupTask startupTask = new StartupTask(this.application);
            CoroutineDispatcher coroutineDispatcher = CommonConstants.defaultSpec;
            // The task runs in its own scope, so this body goes on without waiting for it.
            CoroutineLauncher.launch(CoroutineDispatchers.createScope(IoDispatcher.INSTANCE), null, null, new StartupTaskCoroutine(startupTask, null), 3);
        }
        HnSearchApplication hnSearchApplication = this.application;
        int i = HnSearchApplication.DEFAULT_VALUE;
        hnSearchApplication.getClass();
        // Only the act of obtaining the client matters here; the returned instance is not kept.
        AppRecommendClient.getInstance(hnSearchApplication);
        ConnectionChecker.INSTANCE.start();
        int initState = ServiceInitializer.state;
        ServiceInitializer.initialize(AppContextHolder2.getApplication(), this.application.getComponent(), new SearchCallbackHandler(6));
        // The media cache lives in an ExoCacheLoader folder inside the external cache directory.
        File file = new File(this.application.getApplicationContext().getExternalCacheDir(), "ExoCacheLoader");
        Context applicationContext = this.application.getApplicationContext();
        ArrayMap<String, String> parcelCache = new ArrayMap<>();
        // The manager is created only if the field is still null after taking the class lock, so
        // an existing instance keeps its original directory.
        if (MediaCacheManager.instance == null) {
            synchronized (MediaCacheManager.class) {
                if (MediaCacheManager.instance == null) {
                    MediaCacheManager.instance = new MediaCacheManager(applicationContext, file, parcelCache);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
