/*
 * One suspending operation that takes an input and a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendExecutor {
    Object execute(ads_mobile_sdk.ae3 input, Continuation continuation);
}
