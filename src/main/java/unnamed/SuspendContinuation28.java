/*
 * Holds the suspended locals of a call to AppSubServiceController.getAppSubServices and re-enters
 * that method with this continuation when resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation28 extends ContinuationImpl {
    public String appId;
    public int cacheReadFailed;
    public boolean pageActive;
    public Object result;
    public final AppSubServiceController controller;

    public SuspendContinuation28(AppSubServiceController AppSubServiceController2, Continuation continuation) {
        super(continuation);
        this.controller = AppSubServiceController2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of cacheReadFailed before re-entry, so the field is marked as resumed.
        this.cacheReadFailed |= Integer.MIN_VALUE;
        return this.controller.getAppSubServices(null, false, this);
    }
}
