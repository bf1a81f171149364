/*
 * A coroutine Job that is completed only by an explicit call and may be attached as a child of a
 * parent job. At construction it walks the parent chain once to learn whether some ancestor
 * handles exceptions, then caches that answer for the runtime to read.
 */
package unnamed;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.CompletableJob;
import kotlin.Unit;
import kotlinx.coroutines.JobSupport;

public class CompletableJobImpl
extends JobSupport
implements CompletableJob {
    public final boolean handlesException;

    public CompletableJobImpl(CoroutineJob coroutineJob) {
        super(true);
        boolean bl = false;
        this.initParentJob(coroutineJob);
        ChildHandle parentedThrowable = this.getParentHandle$kotlinx_coroutines_core();
        // Only a ChildNode handle leads to a parent job; any other handle, including the one for
        // no parent, leaves the walk unstarted.
        CancelHandlerBase parentNode = parentedThrowable instanceof ChildNode ? (ChildNode)parentedThrowable : null;
        // Walk up the parent chain until some ancestor handles exceptions.
        if (parentNode != null) {
            JobSupport job = parentNode.getJob();
            while (true) {
                // The walk stops at the first ancestor that handles exceptions, or when an
                // ancestor's handle is not a ChildNode.
                if (job.getHandlesException$kotlinx_coroutines_core()) {
                    bl = true;
                    break;
                }
                ChildHandle parentHandle = job.getParentHandle$kotlinx_coroutines_core();
                CancelHandlerBase nextNode = parentHandle instanceof ChildNode ? (ChildNode)parentHandle : null;
                if (nextNode == null) {
                    break;
                }
                job = nextNode.getJob();
            }
        }
        // Stays false when there is no parent or when no ancestor up the chain handles exceptions.
        this.handlesException = bl;
    }

    public final boolean tryComplete() {
        // Asks JobSupport to move the job toward completion with Unit as its result and returns
        // the boolean it reports.
        return this.makeCompleting$kotlinx_coroutines_core(Unit.INSTANCE);
    }

    @Override
    public final boolean getHandlesException$kotlinx_coroutines_core() {
        return this.handlesException;
    }

    @Override
    public final boolean getOnCancelComplete$kotlinx_coroutines_core() {
        // Returning true lets cancelling finish the job at once, because it has no body of its own
        // to wait for.
        return true;
    }
}
