package unnamed

import com.hihonor.obs.crossdevice.data.Cmd
import com.hihonor.obs.crossdevice.data.CmdWithSession
import com.hihonor.search.utils.LogUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The cross-device sessions' command bookkeeping (the sessions' scope and registry are
 * MagicLinkSessionManager's): commands sent to the peer and awaiting their send result, and the
 * last state of each session's command. The device's magic link service is not present here, so
 * no command is sent and the list stays empty.
 */
object MagicLinkSessions {
    /** The session name of the skill-go (file transfer) sessions, under which their commands are kept. */
    const val skillGoSessionName = "skill_go"

    /** Commands sent to the peer and awaiting their send result (SessionImpl.onSendBytesResult). */
    @JvmField
    val pendingCommands: MutableList<CmdWithSession> = CopyOnWriteArrayList()

    /** The last state of each session's command, by session name and session id. */
    @JvmField
    val sessionCommands = ConcurrentHashMap<String, Cmd>()

    /** Keeps cmd as the command state of the session (a failed upload's 2305, for example). */
    @JvmStatic
    fun updateCmd(sessionName: String, sessionId: String, cmd: Cmd) {
        sessionCommands["$sessionName/$sessionId"] = cmd
        LogUtils.i("MagicLinkSession", "updateCmd $sessionName ${cmd.type} ${cmd.statusCode}")
    }
}
