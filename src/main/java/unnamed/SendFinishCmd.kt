package unnamed

import com.hihonor.obs.crossdevice.data.Cmd
import com.hihonor.search.utils.LogUtils

/**
 * Sends a finish command over the session and falls back when the launch fails.
 */
class SendFinishCmd(
    private val cmd: Cmd,
    private val sessionId: String,
    private val token: String,
    private val listener: Session3?
) {
    suspend operator fun invoke() {
        // The token is passed twice, in two separate parameter positions.
        val ret = MagicLinkSessionManager.launchCommand(cmd, sessionId, token, token, listener)
        if (ret < 0) {
            LogUtils.i("HonorMagicLink", "sendFinishCmd Fail $listener")
            // A negative return means failure; the command listener, if one is set, gets the same
            // command with status 2305 (as SessionImpl hands on a failed upload).
            TransferKit.cmdListener?.onCmdChanged(cmd.copy(statusCode = 2305))
        }
    }
}
