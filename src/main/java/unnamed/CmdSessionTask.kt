package unnamed

import com.hihonor.obs.crossdevice.data.Cmd

class CmdSessionTask(
    private val cmd: Cmd,
    private val peerId: String,
    private val key: String,
    private val value: String,
) {
    suspend fun invoke() {
        val result = MagicLinkSessionManager.Companion.instance.sendCommand(cmd, peerId, AppState2.generateId(), key, payload = value)
        // A negative result is sent to the transfer config, if one is set, as a copy of the
        // command with code 2305.
        if (result < 0) {
            val transferConfig = TransferKit.transferConfig
            if (transferConfig != null) {
                transferConfig.onCommandError(cmd.copy(code = 2305))
            }
        }

        // Listeners for the session are removed whether or not sending succeeded.
        val sessionId = cmd.sessionId
        MagicLinkSessionManager.Companion.instance.removeListenersBySession(sessionId)
    }
}
