/*
 * Collects the non-null Cmd flow after toCmdFlow conversion and passes each received value, with
 * the fixed cmd and stateHandler, to launchCommandAction; a null flow throws.
 */
package unnamed

import com.hihonor.obs.crossdevice.data.Cmd
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CmdFlowCollector(
    private val flow: Flow<Cmd>?,
    private val cmd: Cmd,
    private val stateHandler: FlowCollector<Any?>
) {
    suspend fun collect() {
        flow!!.toCmdFlow().collect { receiver ->
            launchCommandAction(receiver, cmd, stateHandler)
        }
    }
}
