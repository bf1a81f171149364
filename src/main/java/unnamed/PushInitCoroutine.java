/*
 * Suspend lambda that initialises the push client and then starts a token report. invoke creates a
 * fresh instance and runs its body at once. The body never suspends and returns Unit.
 */
package unnamed;

import com.hihonor.push.sdk.HonorPushClient;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PushInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The first argument is ignored; each call yields a new coroutine bound to the given
     * continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PushInitCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PushInitCoroutine coroutine = (PushInitCoroutine) create((CoroutineScope2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure.
        ResultKt.throwOnFailure(result);
        PushManager pushManager = PushManager.INSTANCE;
        // Push is initialised only where the client reports support; otherwise a warning is
        // logged.
        if (HonorPushClient.getInstance().checkSupportHonorPush(AppContextHolder2.getAppContext())) {
            HonorPushClient.getInstance().init(AppContextHolder2.getAppContext(), false);
        } else {
            LogUtils.INSTANCE.w("PushManager", "not support push.");
        }
        AppCoroutineScope appCoroutineScope = AppCoroutineScope.INSTANCE;
        CoroutineContext errorHandler = new CoroutineErrorHandler(10);
        CoroutineDispatcher coroutineDispatcher = CommonConstants.defaultSpec;
        // The token report is launched on the app scope with the I/O dispatcher and an error
        // handler, whether or not push is supported.
        CoroutineLauncher.launch(appCoroutineScope, errorHandler.plus(IoDispatcher.INSTANCE), null, new ReportPushTokenCoroutine(), 2);
        return Unit.INSTANCE;
    }

    public PushInitCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
