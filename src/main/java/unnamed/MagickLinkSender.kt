/*
 * Sends a Cmd to a peer device as UTF-8 JSON bytes over a session, and keeps sessions grouped by
 * device id so they can be closed together. sendBytes reuses the callback when it is a live
 * SessionImpl; otherwise it opens a new session through SessionServiceST and sends on that.
 * removeSession closes every session listed under a device id and drops the map entry once the
 * list is empty.
 */
package unnamed

import com.hihonor.hwddmp.servicebus.SessionAttribute
import com.hihonor.obs.crossdevice.data.Cmd

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

private const val TAG = "MagickLinkApi"

class MagickLinkSender {

    /**
     * 按设备分组的会话列表
     */
    val sessionsByName = ConcurrentHashMap<String, CopyOnWriteArrayList<SessionImpl>>()

    /**
     * Does nothing if the id has no entry; otherwise closes and removes all of that id's sessions,
     * passing closeClientSide through to each close.
     */
    fun removeSession(udId: String, sessionName: String, closeClientSide: Boolean) {
        val list = sessionsByName[udId] ?: return
        Logger.info(TAG, "remove before:" + list.size + ",closeClientSide:" + closeClientSide)
        // The predicate always returns true, so each session is closed and then removed, which
        // empties the list.
        list.removeIf { sessionImpl: SessionImpl ->
            sessionImpl.close(closeClientSide, sessionName, udId)
            true
        }
        Logger.info(TAG, "remove after:" + list.size + "," + closeClientSide)
        // Removing empty lists keeps the map free of ids with no sessions.
        if (list.isEmpty()) {
            sessionsByName.remove(udId)
        }
    }

    suspend fun sendBytes(
        cmd: Cmd,
        udId: String, sessionName: String, peerSessionName: String,
        sessionCallback: ReportCallback?, deviceType: String
    ): Int {
        // A callback that is not a SessionImpl, or one that is no longer alive, leads to opening a
        // new session.
        var sessionImpl: SessionImpl? = sessionCallback as? SessionImpl
        if (sessionImpl != null && sessionImpl.isAlive) {
            val adapter = moshi.adapter(Cmd::class.java)
            // A null JSON result is sent as an empty byte array.
            val bytes = (adapter.toJson(cmd) ?: "").toByteArray()
            return sessionImpl.sendBytes(bytes)
        } else {
            // Only the "PC" device type is uppercased, so "ab12" becomes "AB12"; other types keep
            // the id as given.
            val peerUdId = if(deviceType == "PC") udId.uppercase() else udId

            Logger.info(
                TAG, "openSession peerUDID:" + LogMasker.mask(peerUdId)
                        + ", sessionName:" + sessionName + ", peerSessionName:" + peerSessionName
                        + ", msgType:" + 2
            )
            val attributes = SessionAttribute()
            attributes.priority = 0
            attributes.timeout = 0
            attributes.retryCount = 0
            attributes.mode = 0
            attributes.secure = false
            attributes.version = 2
            attributes.isEnabled = false
            attributes.token = ""
            attributes.attributes = ConcurrentHashMap()
            attributes.setAttribute(1, intArrayOf(8))
            attributes.setAttribute(6, intArrayOf(4))
            // The tracer is started before the open call so it covers the whole attempt.
            val tracer = SessionTracer()
            tracer.begin()
            sessionImpl = SessionServiceST.openSession(
                sessionName,
                peerSessionName,
                peerUdId,
                attributes, tracer
            )
            // When the open fails, the service error code is logged and -1 is returned instead of
            // a send result.
            if (sessionImpl == null) {
                val i = SessionServiceST.getErrCode()
                Logger.error(TAG, "sendBytes openSession fail errCode:$i")
                return -1
            }
            val adapter = moshi.adapter(Cmd::class.java)
            val bytes = (adapter.toJson(cmd) ?: "").toByteArray()
            return sessionImpl.sendBytes(bytes)
        }

    }
}
