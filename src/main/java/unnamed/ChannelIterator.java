/*
 * Iterates a kotlinx BufferedChannel. hasNext2 claims the next receive index, finds its segment
 * and cell, and either takes an element already there or suspends the caller until the cell is
 * filled or the channel closes. The received element, or the closed marker, is parked in state.
 * next() hands it out and resets state to UNDEFINED, so the following hasNext2 claims a fresh
 * cell. cont holds the suspended continuation so that cancellation of that cell reaches it through
 * invokeOnCancellation. Every next() needs a hasNext2 before it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ChannelSegment;
import kotlinx.coroutines.internal.Segment;

public final class ChannelIterator implements CancelHandler3 {
    public final BufferedChannel channel;
    /**
     * Continuation of a caller suspended in hasNext2. It is set on the suspending path and cleared
     * when an element or a close resumes it.
     */
    public CancellableContinuationImpl cont = null;

    /**
     * Holds UNDEFINED before a hasNext2 result, the closed marker after a close, or otherwise the
     * element waiting for next().
     */
    public Object state;

    public ChannelIterator(BufferedChannel channel2) {
        this.channel = channel2;
        this.state = BufferedChannelKt.UNDEFINED;
    }

    /**
     * Returns Boolean.TRUE or FALSE directly, throws the close cause, or returns the
     * continuation's getResult(), which is COROUTINE_SUSPENDED while the caller waits.
     */
    public final Object hasNext2(ContinuationImpl suspendingContinuation3) {
        BracketedString bracketedString;
        Object resumeValue;
        ThreeArgFunction threeArgFunction = null;
        Object obj = this.state;
        bracketedString = BufferedChannelKt.UNDEFINED;
        // An element parked by an earlier call is reported without claiming another cell. Only
        // UNDEFINED and the closed marker fall through, so a closed state is checked again below.
        if (obj != bracketedString && obj != BufferedChannelKt.getCHANNEL_CLOSED()) {
            return Boolean.TRUE;
        }
        BufferedChannel channel2 = this.channel;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = BufferedChannel.receiveSegmentUpdater;
        ChannelSegment channelSegment = (ChannelSegment) atomicReferenceFieldUpdater.get(channel2);
        while (true) {
            // This is checked before every claim. A channel closed for receive ends iteration: it
            // returns FALSE for a normal close and rethrows the close cause otherwise. state is
            // set to the closed marker first, so next() sees it.
            if (channel2.isClosedForReceive()) {
                this.state = BufferedChannelKt.getCHANNEL_CLOSED();
                Throwable closeCause = channel2.getCloseCause();
                if (closeCause == null) {
                    return Boolean.FALSE;
                }
                int i = StackRecovery.mode;
                throw sneakyThrow(closeCause);
            }
            // Atomically claims a unique receive index, which splits into a segment id and a cell
            // within it. For example, if SEGMENT_SIZE were 32, index 70 maps to segment 2, cell 6.
            long andIncrement = BufferedChannel.receiveIdxUpdater.getAndIncrement(channel2);
            long j = BufferedChannelKt.SEGMENT_SIZE;
            long j2 = andIncrement / j;
            int i2 = (int) (andIncrement % j);
            if (channelSegment.id != j2) {
                // On null the claimed index is abandoned, and the loop claims another one starting
                // from the same segment reference.
                ChannelSegment findSegmentReceive = channel2.findSegmentReceive(j2, channelSegment);
                if (findSegmentReceive == null) {
                    continue;
                } else {
                    channelSegment = findSegmentReceive;
                }
            }
            // The first attempt passes no waiter, so the cell is only checked and no receiver is
            // registered in it. A CANCELLED result is treated as impossible here.
            Object updateCellReceive = channel2.updateCellReceive(channelSegment, i2, andIncrement, null);
            BracketedString bracketedString2 = BufferedChannelKt.CANCELLED;
            if (updateCellReceive == bracketedString2) {
                throw new IllegalStateException("unreachable".toString());
            }
            BracketedString bracketedString3 = BufferedChannelKt.RETRY_TOKEN;
            // RETRY_TOKEN means the cell yielded nothing. When the index was below the senders
            // counter, tryRemove is called on the segment before the loop claims the next index.
            if (updateCellReceive == bracketedString3) {
                if (andIncrement < channel2.getSendersCounter()) {
                    channelSegment.tryRemove();
                }
            } else {
                // Any result other than SUSPENDED is the element itself. It is stored in state for
                // next(), and TRUE is returned.
                if (updateCellReceive != BufferedChannelKt.SUSPENDED) {
                    channelSegment.tryRemove();
                    this.state = updateCellReceive;
                    return Boolean.TRUE;
                }
                BufferedChannel channel22 = this.channel;
                // On the suspending path, a reusable cancellable continuation is obtained from the
                // intercepted caller. It is stored in cont before the cell is tried again with
                // this iterator as waiter, so invokeOnCancellation can reach it.
                CancellableContinuationImpl orCreateCancellable = ResultKt.getOrCreateCancellable(ResultKt.unwrapIntercepted(suspendingContinuation3));
                try {
                    this.cont = orCreateCancellable;
                    Object updateCellReceive2 = channel22.updateCellReceive(channelSegment, i2, andIncrement, this);
                    // CANCELLED from the waiter attempt registers this segment and cell through
                    // invokeOnCancellation, and the continuation is not resumed, so the caller
                    // stays suspended.
                    if (updateCellReceive2 == bracketedString2) {
                        invokeOnCancellation(channelSegment, i2);
                    } else {
                        Function1 onUndeliveredElement = channel22.onUndeliveredElement;
                        // RETRY_TOKEN repeats the claim loop, now always passing this iterator as
                        // waiter and starting again from the channel's current receive segment.
                        if (updateCellReceive2 == bracketedString3) {
                            if (andIncrement < channel22.getSendersCounter()) {
                                channelSegment.tryRemove();
                            }
                            ChannelSegment channelSegment2 = (ChannelSegment) BufferedChannel.receiveSegmentUpdater.get(channel22);
                            while (true) {
                                // On a close while retrying, cont is cleared and the continuation
                                // is resumed with FALSE or with a failure carrying the close
                                // cause. The exception therefore surfaces in the caller instead of
                                // being thrown here.
                                if (channel22.isClosedForReceive()) {
                                    CancellableContinuationImpl cancellableContinuation2 = this.cont;
                                    Intrinsics.checkNotNull(cancellableContinuation2);
                                    this.cont = null;
                                    this.state = BufferedChannelKt.getCHANNEL_CLOSED();
                                    Throwable closeCause2 = channel2.getCloseCause();
                                    if (closeCause2 == null) {
                                        resumeValue = Boolean.FALSE;
                                    } else {
                                        resumeValue = ResultKt.createFailure(closeCause2);
                                    }
                                    cancellableContinuation2.resumeWith(resumeValue);
                                    break;
                                }
                                long andIncrement2 = BufferedChannel.receiveIdxUpdater.getAndIncrement(channel22);
                                long j7 = BufferedChannelKt.SEGMENT_SIZE;
                                long j5 = andIncrement2 / j7;
                                int i3 = (int) (andIncrement2 % j7);
                                if (channelSegment2.id != j5) {
                                    ChannelSegment findSegmentReceive2 = channel22.findSegmentReceive(j5, channelSegment2);
                                    if (findSegmentReceive2 == null) {
                                        continue;
                                    } else {
                                        channelSegment2 = findSegmentReceive2;
                                    }
                                }
                                updateCellReceive2 = channel22.updateCellReceive(channelSegment2, i3, andIncrement2, this);
                                if (updateCellReceive2 == bracketedString2) {
                                    invokeOnCancellation(channelSegment2, i3);
                                    break;
                                } else if (updateCellReceive2 != bracketedString3) {
                                    // With a waiter supplied, SUSPENDED is not an accepted result
                                    // in the retry loop and raises IllegalStateException.
                                    if (updateCellReceive2 == BufferedChannelKt.SUSPENDED) {
                                        throw new IllegalStateException("unexpected".toString());
                                    }
                                    channelSegment2.tryRemove();
                                    this.state = updateCellReceive2;
                                    this.cont = null;
                                    // When the channel has an onUndeliveredElement handler, it is
                                    // bound to the element in a ThreeArgFunction. That function is
                                    // passed as resume's cancellation callback, so the element can
                                    // still be handed off if the resume meets a cancelled
                                    // continuation.
                                    if (onUndeliveredElement != null) {
                                        threeArgFunction = new ThreeArgFunction(0, onUndeliveredElement, updateCellReceive2);
                                    }
                                    orCreateCancellable.resume(true, threeArgFunction);
                                    break;
                                } else {
                                    if (andIncrement2 < channel22.getSendersCounter()) {
                                        channelSegment2.tryRemove();
                                    }
                                }
                            }
                        } else {
                            // An element delivered on the waiter attempt is handled as in the
                            // retry loop: it is parked in state, cont is cleared, and the
                            // continuation is resumed with true.
                            channelSegment.tryRemove();
                            this.state = updateCellReceive2;
                            this.cont = null;
                            if (onUndeliveredElement != null) {
                                threeArgFunction = new ThreeArgFunction(0, onUndeliveredElement, updateCellReceive2);
                            }
                            orCreateCancellable.resume(true, threeArgFunction);
                        }
                    }
                } catch (Throwable th) {
                    // Any throwable releases the claimed reusable continuation before it is
                    // rethrown, so the continuation is not left claimed.
                    orCreateCancellable.releaseClaimedReusableContinuation$kotlinx_coroutines_core();
                    throw th;
                }
                // getResult yields COROUTINE_SUSPENDED unless a branch above already resumed the
                // continuation. In that case the resumed value is returned directly, or the
                // failure is thrown.
                Object result = orCreateCancellable.getResult();
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }
        }
    }

    /**
     * Requires a preceding hasNext2. A state still UNDEFINED, because hasNext2 was never called or
     * next was called twice, throws IllegalStateException.
     */
    public final Object next() {
        BracketedString bracketedString;
        Object obj = this.state;
        bracketedString = BufferedChannelKt.UNDEFINED;
        if (obj != bracketedString) {
            // The reset happens before the closed check, so even the throwing path leaves the
            // iterator needing a new hasNext2.
            this.state = bracketedString;
            if (obj != BufferedChannelKt.getCHANNEL_CLOSED()) {
                return obj;
            }
            // A closed marker makes next throw the exception built by the channel's
            // receiveOnClosed.
            Throwable receiveOnClosed = this.channel.receiveOnClosed();
            int i = StackRecovery.mode;
            throw sneakyThrow(receiveOnClosed);
        }
        throw new IllegalStateException("`hasNext()` has not been invoked".toString());
    }

    /**
     * The channel calls this with the segment and cell this iterator waits in. It forwards them to
     * the pending continuation and does nothing when cont is null.
     */
    @Override
    public final void invokeOnCancellation(Segment segment, int i) {
        CancellableContinuationImpl cancellableContinuation2 = this.cont;
        if (cancellableContinuation2 != null) {
            cancellableContinuation2.invokeOnCancellation(segment, i);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
