/*
 * Reads state under the holder's lock to build an append hint flow, then has the owner collect it
 * as APPEND after releasing the lock.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

class ChannelAppendJob(  private val owner: Mapper) {
	suspend fun run() {
		val holder = owner.stateHolder
		val hints = holder.lock.withLock {
			val state = holder.state
			StartedFlow(AppendGenerationStart(state), ChannelFlows.consume(state.appendGenerationIds))
		}
		owner.collectHints(hints, androidx.paging.LoadType.APPEND)
	}
}
