package unnamed;

public final class ChoiceDispatchFunction implements SuspendFunction2 {

    public final SuspendFunction2 onTrue;
    public final SuspendFunction2 onFalse;
    public final int mode;

    /**
     * Casts come before the null checks, so an argument of the wrong type fails with
     * ClassCastException first. Both modes launch on the default dispatcher and return Unit
     * without waiting. Mode 0 runs DispatchChoiceSuspend and every other mode runs
     * ResultDispatchSuspend.
     */
    @Override
    public final Object invoke(Object urlObj, Object trackingResultObj) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (mode) {
            case 0: {
                SuspendFunction2 onTrue = this.onTrue;
                SuspendFunction2 onFalse = this.onFalse;
                BusinessDbCacheUrl event = (BusinessDbCacheUrl) urlObj;
                TrackingResult trackingResult = (TrackingResult) trackingResultObj;
                RuntimeHelpers.checkParameterNotNull(event, "url");
                RuntimeHelpers.checkParameterNotNull(trackingResult, "result");
                CoroutineLauncher.launchAsyncWithDefaults(CoroutineDispatchers.getDefault(), null, null, new DispatchChoiceSuspend(trackingResult, onTrue, event, onFalse, null), 3);
                return unit;
            }
            default: {
                SuspendFunction2 onTrue = this.onTrue;
                SuspendFunction2 onFalse = this.onFalse;
                BusinessDbCacheUrl event = (BusinessDbCacheUrl) urlObj;
                TrackingResult trackingResult = (TrackingResult) trackingResultObj;
                RuntimeHelpers.checkParameterNotNull(event, "url");
                RuntimeHelpers.checkParameterNotNull(trackingResult, "result");
                CoroutineLauncher.launchAsyncWithDefaults(CoroutineDispatchers.getDefault(), null, null, new ResultDispatchSuspend(trackingResult, onTrue, event, onFalse, null), 3);
                return unit;
            }
        }
    }

    public ChoiceDispatchFunction(
            SuspendFunction2 onTrue, SuspendFunction2 onFalse, int mode) {
        this.mode = mode;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }
}
