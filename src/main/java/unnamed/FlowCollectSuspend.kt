/*
 * Collects this Flow into the given collector as a suspend call.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun Flow<Any?>.flowCollect(collector: FlowCollector<Any?>) = collect(collector)
