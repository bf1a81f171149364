package unnamed

import com.hihonor.obs.crossdevice.data.Cmd

/**
 * Sends a finish command over the session and falls back when the launch fails.
 */
class SendFinishCmd(
    private val cmd: Cmd,
    private val sessionId: String,
    private val token: String,
    private val listener: ReportCallback
) {
    suspend operator fun invoke() {
        // The token is passed twice, in two separate parameter positions.
        val ret = MagicLinkSessionManager.launchCommand(cmd, sessionId, token, token, listener)
        if (ret < 0) {
            MagicLinkLog.log("HonorMagicLink", "sendFinishCmd Fail $listener")
            // A negative return means failure; the same command is resent with code 2305 through
            // cmdSender, if one is set.
            CrossDeviceHub.cmdSender?.send(cmd.copy(code = 2305))
        }
    }
}
