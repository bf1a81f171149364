package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public interface SuspendableCall extends RequestSource {
    default Object runAndResume(SuspendFunction2 function, SuspendingContinuation3 continuation) {
        Object invoke = function.invoke(getRequest(), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates suspension; any other result is reported as Unit.
        return invoke == coroutineSingletons ? coroutineSingletons : Unit.INSTANCE;
    }

    ads_mobile_sdk.pu0 getRequest();
}
