/*
 * Runs app startup as a coroutine body: when resumed it launches six child coroutines into the
 * captured scope, starts the tracker among them, and returns Unit at once without waiting for the
 * children. create builds a fresh instance for the same application and stores the scope argument,
 * and invoke chains create with one invokeSuspend call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import com.hihonor.search.HnSearchApplication;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AppStartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final HnSearchApplication application;

    public AppStartupCoroutine(HnSearchApplication application, Continuation completion) {
        super(2, completion);
        this.application = application;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AppStartupCoroutine continuation = new AppStartupCoroutine(application, completion);
        continuation.scope = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope, because invokeSuspend later casts the stored scope to
        // launch children into it.
        return ((AppStartupCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the continuation was resumed with a failure, that failure is rethrown here and no
        // startup work is launched.
        ResultKt.throwOnFailure(result);
        CoroutineLauncher.launchDefault((kotlinx.coroutines.CoroutineScope) scope, null, new DnsConfigInitTask(2, null), 3);
        CoroutineLauncher.launchDefault((kotlinx.coroutines.CoroutineScope) scope, null, new PreloadCoroutine(2, null), 3);
        // Runs on the calling thread, not in a child coroutine.
        Tracking.tracker.start();
        CoroutineLauncher.launchDefault((kotlinx.coroutines.CoroutineScope) scope, null, new AppInitCoroutine(application, null), 3);
        CoroutineLauncher.launchDefault((kotlinx.coroutines.CoroutineScope) scope, null, new GlideLogLevelInitializer(2, null), 3);
        CoroutineLauncher.launchDefault((kotlinx.coroutines.CoroutineScope) scope, null, new ApplicationSetupCoroutine(application, null), 3);
        CoroutineLauncher.launchDefault((kotlinx.coroutines.CoroutineScope) scope, null, new AliasActivityEnabler(2, null), 3);
        return Unit.INSTANCE;
    }
}
