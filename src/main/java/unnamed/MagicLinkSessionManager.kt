package unnamed

import com.hihonor.obs.crossdevice.data.Cmd
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The cross-device (magic link) session manager's state, used by HomeActivity's release: the
 * session clients by session name, each session's listener jobs and open sessions, the scope the
 * sessions' work runs in, and whether the session server is set up. HomeActivity copies and
 * clears the maps under the manager's lock and hands them to NearbySessionCleanup on [scope].
 * The device's magic link service is not present here, so nothing registers a session; of the
 * command members other callers name, sendCancelUpload, launchCommand and sendCmdState are written (sendCommand ...
 * are not yet).
 */
class MagicLinkSessionManager {

    /** The session clients registered with this manager. */
    @JvmField
    val registry = Registry()

    /**
     * Drops the listener (timeout) jobs of a session and cancels them (DownloadTaskRunner calls it when a
     * task of that session gives up).
     */
    fun removeListenersBySession(sessionId: String) {
        sessionListeners.remove(sessionId)?.forEach { it?.cancel() }
    }

    /**
     * Sends a command's state to a session (SearchActionReference kind 0). No session server runs here,
     * so no session is open: the command is logged and not sent.
     */
    fun sendCmdState(sessionId: String, cmd: Cmd) {
        LogUtils.i("MagicLinkSession", "sendCmdState ${cmd.type} on $sessionId: no session server")
    }

    class Registry {
        /** Session clients by session name. */
        @JvmField
        val clients = ConcurrentHashMap<String, Any>()
    }

    companion object {
        @JvmField
        val instance = MagicLinkSessionManager()

        /** Each session's listener (timeout) jobs, by session id. */
        @JvmField
        val sessionListeners = ConcurrentHashMap<String, MutableList<Job?>>()

        /**
         * Each session's command flow, by session id: UploadCmdCallback puts one in when it sends an upload
         * command and collects it; CmdTimeoutCanceller emits the session's reply command into it.
         */
        @JvmField
        val sessionTasks = ConcurrentHashMap<String, MutableSharedFlow<Cmd>>()

        /** Open sessions by session id. */
        @JvmField
        val sessions = ConcurrentHashMap<String, Any>()

        @JvmField
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** Set once the session server is created, cleared when it is removed. */
        @JvmField
        val initialized = AtomicBoolean(false)

        /**
         * Lets go of the magic link remote service when the sessions are released. Nothing here binds
         * that service (the device's magic link service is absent), so there is nothing to let go of.
         */
        @JvmStatic
        fun unbindRemoteService() {
            LogUtils.i("MagicLinkSession", "unbindRemoteService: no remote service bound")
        }

        /**
         * Tells the peer device to stop uploading the task's file (CancelDownloadTask). No session
         * server runs here (the magic link service is absent), so no peer is connected: the command is
         * logged and not sent; false.
         */
        @JvmStatic
        fun sendCancelUpload(peerUdid: String, pkgName: String, deviceType: String?, cmd: Cmd): Boolean {
            LogUtils.i("MagicLinkSession", "sendCancelUpload ${cmd.type} to $deviceType ($pkgName): no session server")
            return false
        }

        /**
         * Sends a command over an open session with the two peers' tokens (SendFinishCmd); the result is
         * the message id, negative on failure. No session server runs here, so no session is open: the
         * command is logged and not sent; -1.
         */
        @JvmStatic
        fun launchCommand(cmd: Cmd, sessionId: String, token: String, peerToken: String, listener: Session3?): Int {
            LogUtils.i("MagicLinkSession", "launchCommand ${cmd.type} on $sessionId: no session server")
            return -1
        }
    }
}
