/*
 * Suspend lambda that launches the stored Intent from the stored ComponentActivity through
 * ActivityLauncher.launch, then completes with Unit. create builds a fresh instance bound to a new
 * continuation, and invoke runs that instance's invokeSuspend directly. The body contains no
 * suspension point, so it finishes in a single call.
 */
package unnamed;

import android.content.Intent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class IntentLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Intent intent;
    public final androidx.activity.ComponentActivity registry;

    public IntentLaunchCoroutine(Intent intent, androidx.activity.ComponentActivity registry, Continuation continuation) {
        super(2, continuation);
        this.intent = intent;
        this.registry = registry;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IntentLaunchCoroutine(this.intent, this.registry, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope and the second to Continuation, so callers
        // must pass them in that order.
        Object invokeSuspend = ((IntentLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return invokeSuspend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the launch happens only on a
        // successful resume.
        ResultKt.throwOnFailure(obj);
        ActivityLauncher.launch(ActivityLauncher.INSTANCE, this.intent, this.registry, 0, 0, 0, false, false, null, null, null, 956);
        return Unit.INSTANCE;
    }
}
