/*
 * Combines a job with a channel. Each send, receive, close, iterator and await call goes straight
 * to delegate, while this job's cancellation and completion are mirrored onto it. cancelInternal
 * turns the cause into a cancellation exception, cancels the delegate with it and then cancels
 * this job. onCancelled closes the delegate with the cause, and reports the cause through
 * Preconditions.handleCoroutineException only when that close fails and the cause was not already
 * handled. onCompleted closes the delegate normally.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.JobCancellationException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectClause

class DelegatingDeferred(
    parentContext: CoroutineContext,
    delegate: Channel
) : ActiveJob(parentContext, true), ProducerScope, Channel {

    @JvmField
    val delegate: Channel = delegate

    override fun await(continuation: Continuation): Any? {
        return delegate.await(continuation)
    }

    override fun onJoin(): SelectClause = delegate.onJoin()

    override fun onAwait(): SelectClause = delegate.onAwait()

    /**
     * Does nothing once cancelled; a null cause is replaced by a default JobCancellationException.
     */
    override fun cancel(cause: CancellationException?) {
        if (!isCancelled) {
            cancelInternal(cause ?: JobCancellationException(cancellationExceptionMessage(), null, this))
        }
    }

    /**
     * Unlike the cause-taking overload, this one does not check isCancelled first.
     */
    override fun cancel() {
        cancelInternal(JobCancellationException(cancellationExceptionMessage(), null, this))
    }

    /**
     * The given cause is ignored and true is always returned.
     */
    override fun cancel(cause: Throwable?): Boolean {
        cancelInternal(JobCancellationException(cancellationExceptionMessage(), null, this))
        return true
    }

    override fun cancelInternal(cause: Throwable) {
        val parentException = JobSupport.`toCancellationException$default`(this, cause, null, 1, null)
        // The delegate is cancelled before this job, with the same exception.
        delegate.cancel(parentException)
        cancelCoroutine(parentException)
    }

    override fun send(element: Any?, continuation: Continuation): Any? {
        return delegate.send(element, continuation)
    }

    override fun tryReceive(): Any? {
        return delegate.tryReceive()
    }

    override fun receive(continuation: ContinuationFrame): Any? {
        return delegate.receive(continuation)
    }

    /**
     * Reports the job's state, not whether the delegate is still open.
     */
    override fun isActive(): Boolean {
        return super.isActive()
    }

    override fun iterator(): ChannelIterator {
        return delegate.iterator()
    }

    override fun invokeOnClose(handler: Function1) {
        delegate.invokeOnClose(handler)
    }

    override fun close(cause: Throwable?): Boolean {
        return delegate.close(cause)
    }

    override fun trySend(element: Any?): Any? {
        return delegate.trySend(element)
    }

    override fun isClosedForSend(): Boolean {
        return delegate.isClosedForSend()
    }

    // 处理协程取消事件
    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // close returns false when the channel is already closed, for example after cancelInternal
        // has cancelled it.
        if (!delegate.close(cause) && !handled) {
            Preconditions.handleCoroutineException(context, cause)
        }
    }

    // 处理协程完成事件
    override fun onCompleted(value: Any?) {
        // A close with no cause is a normal close, so elements already sent can still be received.
        delegate.close(null)
    }
}
