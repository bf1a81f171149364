/*
 * Runs a single account query by type through CloudAccountImpl as the body of a Kotlin coroutine.
 * It passes a captured Bundle and a CallbackAdapter3 that receives the result. create copies both
 * captured values into each new instance, and invoke starts the body at once with Unit.
 */
package unnamed;

import android.os.Bundle;

import cloud.melberio.impl.CloudAccountImpl;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BundleLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Bundle bundle;
    public final CallbackAdapter3 target;

    public BundleLaunchCoroutine(Bundle bundle, CallbackAdapter3 target, Continuation continuation) {
        super(2, continuation);
        this.bundle = bundle;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BundleLaunchCoroutine(bundle, target, continuation);
    }

    @Override
    public final Object invoke(Object coroutine, Object continuation) {
        return ((BundleLaunchCoroutine) (create((CoroutineScope) coroutine, (Continuation) continuation)))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failed Result; otherwise the
        // query runs.
        ResultKt.throwOnFailure(obj);
        // The application context is read twice, once as the context argument and once for its
        // package name, so AppContextHolder2 must already hold it when the body runs.
        CloudAccountImpl.getAccountsByType(
                AppContextHolder2.getAppContext(),
                AppContextHolder2.getAppContext().getPackageName(),
                bundle,
                target,
                "0");
        return Unit.INSTANCE;
    }
}
