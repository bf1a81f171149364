/*
 * Adds a default helper that runs a suspending function on this source's request.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface SuspendableCall extends RequestSource {
    default Object runAndResume(Function2 function, ContinuationImpl continuation) {
        Object invoke = function.invoke(getRequest(), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A suspension passes COROUTINE_SUSPENDED through; any other return value, even null,
        // becomes Unit.
        return invoke == coroutineSingletons ? coroutineSingletons : Unit.INSTANCE;
    }

    ads_mobile_sdk.pu0 getRequest();
}
