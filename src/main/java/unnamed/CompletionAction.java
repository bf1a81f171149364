/*
 * Cancel handler whose kind chooses how target is called on cancellation: 0 disposes a Disposable,
 * 1 passes the cause to a Function1, and any other kind resumes a Continuation with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CompletionAction extends CancelHandlerBase {
    public final int kind;
    public final Object target;

    public CompletionAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean isCancellable() {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                return false;
        }
    }

    @Override
    public final void invokeOnCancel(Throwable th) {
        // Each cast follows kind, so a target of the wrong type for its kind throws
        // ClassCastException here.
        switch (this.kind) {
            case 0:
                ((Disposable) this.target).dispose();
                break;
            case 1:
                ((Function1) this.target).invoke(th);
                break;
            default:
                ((Continuation) this.target).resumeWith(Unit.INSTANCE);
                break;
        }
    }
}
