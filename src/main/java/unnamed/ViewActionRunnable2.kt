package unnamed

import com.hihonor.hos_sdk_base.ipc.base.HosResponseCallback
import com.hihonor.hos_sdk_base.ipc.model.HosRequest
import com.hihonor.hos_sdk_base.ipc.model.HosResponse
import com.hihonor.hos_sdk_base.ipc.model.RequestCommand
import com.hihonor.uikit.hnbubble.widget.BubbleLayoutChangeListener

/**
 * Runs one of several deferred actions on [target], chosen by [caseId].
 *
 * @param target The object the action is performed on.
 * @param caseId Selects the action to perform on the target.
 */
class ViewActionRunnable2(private val target: Any, private val caseId: Int): Runnable {
    /**
     * Executes the deferred action corresponding to the case ID for the given target.
     */
    override fun run() {
        // The cast in each branch fails with ClassCastException if caseId and the target's type do
        // not match; any caseId above 12 falls into the else branch and must be given a
        // MetaSource. Kinds no file creates (0 to 3, 7 to 11) are in ViewActionRunnable2LibraryCopies.
        when (caseId) {
            4 -> (target as BubbleLayoutChangeListener).updateLayout()
            5 -> (target as BubbleLayoutChangeListener).updateLayout()
            6 -> (target as BubbleLayoutChangeListener).updateLayout()
            12 -> {
                val hi = target as AidlClientManager
                hi.clearAndResetState(5, null)
            }
            else -> {
                val hi = target as MetaSource
                try {
                    val request = hi.request as HosRequest
                    val callback = RemoteCallResultHandler(hi)
                    val command = RequestCommand(request.getMethod(), request.getParams(), callback, false)
                    AidlClientManager.INSTANCE.callRemote(command, true)
                } catch (e: Exception) {
                    // The isCalled flag makes sure the callback gets at most one response, so a
                    // failure here does not answer a request that was already answered.
                    val responseCallback = hi.callback as HosResponseCallback?
                    if (responseCallback != null) {
                        if (!responseCallback.isCalled.get()) {
                            responseCallback.isCalled.set(true)
                            // Any exception while building or sending the command is reported to
                            // the caller as code 1015 instead of being thrown.
                            val response = HosResponse(1015, "request an exception occurs", null)
                            responseCallback.onResponse(response)
                        }
                    }
                }
            }
        }
    }
}
