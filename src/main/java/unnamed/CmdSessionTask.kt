package unnamed

import com.hihonor.obs.crossdevice.data.Cmd
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CmdSessionTask(
    private val cmd: Cmd,
    private val peerId: String,
    private val key: String,
    private val value: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // MultiActionCallback launches it with the peer's session name as key and its device type as
    // value; the cancel-upload command goes out through the session manager.
    override suspend fun invoke(scope: CoroutineScope) {
        val sent = MagicLinkSessionManager.sendCancelUpload(peerId, key, value, cmd)
        // A failed send is told to the command listener, if one is set, as a copy of the
        // command with status code 2305.
        if (!sent) {
            val transferConfig = TransferKit.cmdListener
            if (transferConfig != null) {
                transferConfig.onCmdChanged(cmd.copy(statusCode = 2305))
            }
        }

        // Listeners for the session are removed whether or not sending succeeded.
        val sessionId = cmd.sessionId
        MagicLinkSessionManager.Companion.instance.removeListenersBySession(sessionId)
    }
}
