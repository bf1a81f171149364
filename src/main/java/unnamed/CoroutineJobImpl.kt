/*
 * Backs a CompletableDeferred with JobSupport: init links it to the given parent job, and await
 * and onAwait cast the untyped internal result to T.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.selects.SelectClause1

class CoroutineJobImpl<T>(
    parent: Job?,
) : JobSupport(true), CompletableDeferred<T> {

    init {
        initParentJob(parent)
    }

    override val onCancelComplete: Boolean get() = true

    override suspend fun await(): T = awaitInternal() as T

    override val onAwait: SelectClause1<T> get() = onAwaitInternal as SelectClause1<T>
}
