/*
 * Lifecycle observer that drives a repeating coroutine on behalf of a suspended caller. When the
 * configured start event arrives, it launches a RepeatOnLifecycleBlock built from the flow and
 * action into the held scope, and stores the resulting Job in the shared ObjectRef. When the stop
 * event arrives, it cancels that Job and clears the ref. ON_DESTROY resumes the held continuation
 * with Unit, which ends the caller's wait. The ObjectRef is shared with the code that built this
 * observer, so the running job is visible outside it.
 */
package com.hihonor.search.extension;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import unnamed.CommonUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result;
import unnamed.DispatcherProvider;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Ref.ObjectRef;
import unnamed.RepeatOnLifecycleBlock;
import unnamed.CoroutineLauncher;
import unnamed.SuspendAction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lifecycle observer that launches the block when the start event arrives, cancels the running job
 * when the stop event arrives and resumes the continuation once the lifecycle is destroyed.
 */
final class FlowExtKt$repeatOnLifecycle$3$1$1$1 implements LifecycleEventObserver {
    public final Lifecycle.Event startEvent;
    /**
     * Holds the currently running Job, or null before the first start event and after each stop
     * event.
     */
    public final ObjectRef jobRef;
    public final CoroutineScope scope;
    public final Lifecycle.Event stopEvent;
    /**
     * Resumed on ON_DESTROY; resuming is what lets the suspended caller continue.
     */
    public final CancellableContinuation continuation;
    public final Flow block;
    public final SuspendAction action;

    /**
     * Called when the lifecycle state changes.
     *
     * @param source The [LifecycleOwner] whose state changed.
     * @param event The [Lifecycle.Event] that occurred.
     */
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(event, "event");
        // The early return means a start event never reaches the stop or destroy handling.
        if (event == startEvent) {
            jobRef.element = CoroutineLauncher.launch(scope, null, null, new RepeatOnLifecycleBlock(block, action, null), 3);
            return;
        }
        // There is no return after this branch, so if stopEvent is ON_DESTROY, one call both
        // cancels the job and resumes the continuation.
        if (event == stopEvent) {
            Job job = (Job) jobRef.element;
            if (job != null) {
                job.cancel(null);
            }
            // Cleared so that a later stop event finds nothing to cancel.
            jobRef.element = null;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            CancellableContinuation continuation = this.continuation;
            Result.Companion dispatcherProvider = Result.Companion;
            ((CancellableContinuationImpl) continuation).resumeWith(Unit.INSTANCE);
        }
    }

    /**
     * Only stores references; no work starts until onStateChanged receives an event.
     */
    public FlowExtKt$repeatOnLifecycle$3$1$1$1(Lifecycle.Event event, ObjectRef objectRef, CoroutineScope coroutineScope,
                                        Lifecycle.Event event2, CancellableContinuation cancellableContinuation, Flow flow,
                                        SuspendAction suspendAction) {
        this.startEvent = event;
        this.jobRef = objectRef;
        this.scope = coroutineScope;
        this.stopEvent = event2;
        this.continuation = cancellableContinuation;
        this.block = flow;
        this.action = suspendAction;
    }
}
