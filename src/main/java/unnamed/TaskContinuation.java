/*
 * Continuation frame for the suspending startAppDownload$hnsearch call on an AppCardBinder.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final AppCardBinder binder;
    
    public TaskContinuation(final AppCardBinder binder, final Continuation continuation) {
        super(continuation);
        this.binder = binder;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets label's sign bit before re-entering startAppDownload$hnsearch with this frame, per
        // Kotlin's coroutine resume convention; result holds the value resumed with.
        this.label |= Integer.MIN_VALUE;
        return this.binder.startAppDownload$hnsearch(0, null, null, null, this);
    }
}
