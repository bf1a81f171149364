/*
 * Runs a transaction coroutine to completion on whatever thread executes this runnable, giving it
 * the database, the continuation and the block. Any throwable from that run cancels the
 * continuation with the same throwable.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class StartTransactionRunnable implements Runnable {
    final CoroutineContext $context;
    final CancellableTask $continuation;
    final TransactionDatabase $this_startTransactionCoroutine;
    final TransactionBlock $transactionBlock;

    public StartTransactionRunnable(CoroutineContext coroutineContext, CancellableTask cancellableContinuation, TransactionDatabase database, TransactionBlock transactionBlock) {
        this.$context = coroutineContext;
        this.$continuation = cancellableContinuation;
        this.$this_startTransactionCoroutine = database;
        this.$transactionBlock = transactionBlock;
    }

    @Override
    public final void run() {
        try {
            // Blocks the current thread until the coroutine finishes. The AnalyticsHolder.KEY
            // element is removed from the context first, so the blocking run does not inherit it.
            CoroutineLauncher.runBlocking(this.$context.minusKey(AnalyticsHolder.KEY), new TransactionCoroutine(this.$this_startTransactionCoroutine, this.$continuation, this.$transactionBlock, null));
        } catch (Throwable e) {
            // Failure is reported through the continuation instead of escaping to the thread that
            // runs this.
            this.$continuation.cancel(e);
        }
    }
}
