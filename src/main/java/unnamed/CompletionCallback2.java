/*
 * Adapts a completion callback: the constructor keeps a coroutine job, a request and an index, and
 * onComplete passes each finished task to rz.a together with that job and request.
 */
package unnamed;

import ads_mobile_sdk.rz;

public final class CompletionCallback2 implements CompletionCallback {
    public final int index;
    public final ContextState callbackOwner;
    public final rz request;

    public CompletionCallback2(CoroutineJobImpl coroutineJobImpl, rz request, int i) {
        this.index = i;
        this.callbackOwner = coroutineJobImpl;
        this.request = request;
    }

    @Override
    public final void onComplete(CompletedTask completedTask) {
        rz.a(this.callbackOwner, this.request, completedTask);
    }
}
