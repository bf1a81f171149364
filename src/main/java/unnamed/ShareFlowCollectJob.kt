/*
 * Collects the owner's share flow and stores each ShareFlowBean as its params, ignoring other
 * values.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.shareFlowCollectJob(owner: ShareFlowOwner) {
    owner.shareFlow.collect {
        when (it) {
            is ShareFlowBean -> owner.shareFlowParams = it
            else -> {}
        }
    }
}
