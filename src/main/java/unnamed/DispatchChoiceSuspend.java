/*
 * Coroutine body that runs one of two optional actions, chosen by the retry count of a captured
 * TrackingResult. create() copies the captured values into a fresh instance for each continuation.
 * invoke() then runs that instance straight away with Unit. The body never suspends and returns
 * Unit once the chosen action, if any, has run. Each action receives the captured
 * BusinessDbCacheUrl and the TrackingResult.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DispatchChoiceSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its retryCount decides the branch. The same object is passed to whichever action runs.
     */
    public final TrackingResult $immutableRetryCount;
    /**
     * Runs only when retryCount is exactly 0.
     */
    public final Function2 $zeroAction;
    public final BusinessDbCacheUrl $this_dispatchChoice;
    /**
     * Runs for every other case, including a null retryCount.
     */
    public final Function2 $zeroAction$inlined;

    public DispatchChoiceSuspend(TrackingResult trackingResult, Function2 zeroAction, BusinessDbCacheUrl businessDbCacheUrl, Function2 otherAction, Continuation continuation) {
        super(2, continuation);
        this.$immutableRetryCount = trackingResult;
        this.$zeroAction = zeroAction;
        this.$this_dispatchChoice = businessDbCacheUrl;
        this.$zeroAction$inlined = otherAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DispatchChoiceSuspend(this.$immutableRetryCount, this.$zeroAction, this.$this_dispatchChoice, this.$zeroAction$inlined, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DispatchChoiceSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume before any action runs.
        ResultKt.throwOnFailure(obj);
        Integer num = this.$immutableRetryCount.retryCount;
        // Example: retryCount 0 picks zeroAction, while null or 3 picks the other action. A null
        // action means nothing runs for that branch.
        if (num != null && num.intValue() == 0) {
            Function2 zeroAction = this.$zeroAction;
            if (zeroAction != null) {
                zeroAction.invoke(this.$this_dispatchChoice, this.$immutableRetryCount);
            }
        } else {
            Function2 otherAction = this.$zeroAction$inlined;
            if (otherAction != null) {
                otherAction.invoke(this.$this_dispatchChoice, this.$immutableRetryCount);
            }
        }
        return Unit.INSTANCE;
    }
}
