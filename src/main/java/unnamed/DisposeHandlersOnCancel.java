/*
 * Cancellation handler that, when cancellation is reported, disposes the disposable held by each
 * handler in the stored array, in array order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DisposeHandlersOnCancel implements CancelHandler2 {
    public final AwaitAllHandler[] handles;

    public DisposeHandlersOnCancel(AwaitAllHandler[] awaitAllHandlerArr) {
        this.handles = awaitAllHandlerArr;
    }

    @Override
    public final void onCancellation(Throwable th) {
        disposeAll();
    }

    public final void disposeAll() {
        for (AwaitAllHandler awaitAllHandler : this.handles) {
            Disposable disposable = awaitAllHandler.handle;
            // A handler whose handle was never set raises the uninitialized-property error, which
            // stops the loop before any later handlers are disposed.
            if (disposable == null) {
                Intrinsics.throwUninitializedProperty("handle");
                throw null;
            }
            disposable.dispose();
        }
    }

    @Override
    public final String toString() {
        // Concatenating the array uses its default toString, which gives a type and hash code
        // rather than the elements.
        return "DisposeHandlersOnCancel[" + this.handles + ']';
    }
}
