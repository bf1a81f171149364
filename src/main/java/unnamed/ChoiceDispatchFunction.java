/*
 * Adapts a two-argument callback, taking a BusinessDbCacheUrl and a TrackingResult, into a
 * coroutine launch on the default dispatcher that carries both onTrue and onFalse into the
 * launched work. mode picks the suspend body: 0 uses DispatchChoiceSuspend and any other value
 * uses ResultDispatchSuspend. invoke returns Unit at once, without waiting for the launched work.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ChoiceDispatchFunction implements Function2 {

    public final Function2 onTrue;
    public final Function2 onFalse;
    /**
     * Selects the branch in invoke; only 0 is special.
     */
    public final int mode;

    @Override
    public final Object invoke(Object urlObj, Object trackingResultObj) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                Function2 onTrue = this.onTrue;
                Function2 onFalse = this.onFalse;
                BusinessDbCacheUrl event = (BusinessDbCacheUrl) urlObj;
                TrackingResult trackingResult = (TrackingResult) trackingResultObj;
                // Either argument being null throws before anything is launched.
                Intrinsics.checkNotNullParameter(event, "url");
                Intrinsics.checkNotNullParameter(trackingResult, "result");
                CoroutineLauncher.launch(CoroutineDispatchers.getDefault(), null, null, new DispatchChoiceSuspend(trackingResult, onTrue, event, onFalse, null), 3);
                return unit;
            }
            default: {
                Function2 onTrue = this.onTrue;
                Function2 onFalse = this.onFalse;
                BusinessDbCacheUrl event = (BusinessDbCacheUrl) urlObj;
                TrackingResult trackingResult = (TrackingResult) trackingResultObj;
                Intrinsics.checkNotNullParameter(event, "url");
                Intrinsics.checkNotNullParameter(trackingResult, "result");
                CoroutineLauncher.launch(CoroutineDispatchers.getDefault(), null, null, new ResultDispatchSuspend(trackingResult, onTrue, event, onFalse, null), 3);
                return unit;
            }
        }
    }

    public ChoiceDispatchFunction(
            Function2 onTrue, Function2 onFalse, int mode) {
        this.mode = mode;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }
}
