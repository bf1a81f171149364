/*
 * Runs gaidRequestSuspend for the manager as a two-step state machine: label 0 starts the request
 * and returns the suspended marker if it suspends; on resumption label 1 only checks the result.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * OdManager's secondary refresh: the Google advertising id (gaidRequestSuspend), which counts itself
 * out of the running refreshes.
 */
public final class SecondaryRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OdManager manager;
    public int label;

    public SecondaryRefreshTask(OdManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SecondaryRefreshTask(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create makes a new instance, so every invoke starts again from label 0.
        return ((SecondaryRefreshTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // label is set before the call, so a resumption goes to the else branch instead of
            // starting the request again.
            this.label = 1;
            if (GaidRequestSuspendKt.gaidRequestSuspend(this.manager, this) == suspended) {
                return suspended;
            }
        } else {
            // A failed request rethrows here rather than ending with Unit.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
