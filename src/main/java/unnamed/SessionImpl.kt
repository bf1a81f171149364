/*
 * Wraps a channel as a session, forwarding queries and sends to it and handling its receive and
 * send-result callbacks. When no channel is set, most channel queries log and return a fallback
 * such as false, null or -1. When no listener is set, the callbacks log and do nothing more.
 * Closing disables the channel first and, unless silent, may map the route type onto errorCode
 * before telling the listener. On the client side, byte-send results update the matching pending
 * upload command in MagicLinkSessions and then drop it from the pending list.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.launch

class SessionImpl : Session3 {
    /**
     * Receives onSessionClosed; every receive and send-result callback below only logs when this
     * is null.
     */
    @JvmField
    var listener: SessionListener? = null
    @JvmField
    var channelState = 0
    /**
     * Every query and send goes through this channel; while it is null they log and return a
     * fallback value.
     */
    @JvmField
    var channel: Channel? = null
    @JvmField
    var type: String? = null
    /**
     * closeSession overwrites this from the route type, but only while it is below 700000 and the
     * close was not by the user.
     */
    @JvmField
    var errorCode = 0
    /**
     * When true, closeSession leaves errorCode unchanged.
     */
    @JvmField
    var closedByUser = false
    /** The app's package name, set when the channel is accepted. */
    @JvmField
    var sessionName: String? = null

    /**
     * Used inside log lines; shows the channel and the current error code, or a fixed marker when
     * there is no channel.
     */
    override fun toString(): String {
        val nearbyChannel = channel
        return if (nearbyChannel == null) "[Session]null" else "$nearbyChannel,err: $errorCode"
    }

    fun isAlive(): Boolean {
        val nearbyChannel = channel
        if (nearbyChannel == null) {
            LogUtils.d("SessionImpl", "isAlive: channel is null")
            return false
        }
        return nearbyChannel.isAlive()
    }

    /**
     * Without a channel this returns false, so onSendBytesResult treats a channel-less session as
     * the client side.
     */
    fun isServerSide(): Boolean {
        val nearbyChannel = channel
        if (nearbyChannel == null) {
            LogUtils.d("SessionImpl", "isServerSide: channel is null")
            return false
        }
        return nearbyChannel.isServerSide()
    }

    /**
     * Like getMySessionName, this returns null rather than throwing when no channel is set.
     */
    fun getPeerDeviceId(): String? {
        val nearbyChannel = channel
        if (nearbyChannel != null) {
            return nearbyChannel.getPeerDeviceId()
        }
        LogUtils.d("SessionImpl", "getPeerDeviceId: channel is null")
        return null
    }

    /**
     * The -1 fallback matches none of the route cases in closeSession, so errorCode stays as it is
     * there.
     */
    fun getRouteType(): Int {
        val nearbyChannel = channel
        if (nearbyChannel != null) {
            return nearbyChannel.getRouteType()
        }
        LogUtils.d("SessionImpl", "getRouteType: channel is null")
        return -1
    }

    fun getChannelId(): Long {
        val nearbyChannel = channel
        if (nearbyChannel != null) {
            return nearbyChannel.getChannelId()
        }
        LogUtils.d("SessionImpl", "getChannelId: channel is null")
        return -1L
    }

    fun getMySessionName(): String? {
        val nearbyChannel = channel
        if (nearbyChannel != null) {
            return nearbyChannel.getMySessionName()
        }
        LogUtils.d("SessionImpl", "getMySessionName: channel is null")
        return null
    }

    /**
     * Does nothing without a channel. Otherwise it disables the channel, and may then remap
     * errorCode and notify the listener. It always finishes by closing the channel with
     * autoReconnect.
     */
    fun closeSession(silent: Boolean, autoReconnect: Boolean) {
        LogUtils.w("SessionImpl", LogFormat.describe(this, StringBuilder("close silent=").append(silent)))
        val nearbyChannel = channel
        if (nearbyChannel != null) {
            val retC = nearbyChannel.disable()
            // The listener is told only when disable returned 0 and the close is not silent.
            if (!silent && retC == 0) {
                if (listener != null) {
                    LogUtils.w("SessionImpl", "onSessionClosed: $this" + "getRouteType : " + getRouteType() + " isClosedByUser : " + closedByUser)
                    // Codes of 700000 or more survive. For example, errorCode 5 becomes 730000 on
                    // route 2, 710000 on route 1 and 720000 on routes 3 or 4; on any other route
                    // it stays 5.
                    if (!closedByUser && errorCode < 700000) {
                        if (getRouteType() == 4 || getRouteType() == 3) {
                            errorCode = 720000
                        } else if (getRouteType() == 2) {
                            errorCode = 730000
                        } else if (getRouteType() == 1) {
                            errorCode = 710000
                        }
                    }
                    listener!!.onSessionClosed(this)
                }
                LogUtils.d("SessionImpl", LogFormat.describe(this, StringBuilder("onSessionClosed: no listener")))
            }
            // This close runs even when disable returned non-zero or the close was silent.
            nearbyChannel.close(autoReconnect)
        }
    }

    /**
     * Unlike closeSession, this never touches errorCode or the listener. Non-zero results from
     * disable and close are only logged, and both calls are made regardless.
     */
    fun closeSuperTerminal(autoReconnect: Boolean) {
        LogUtils.i("SessionImpl", "close super terminal")
        val nearbyChannel = channel
        if (nearbyChannel == null) {
            LogUtils.d("SessionImpl", "closeST: channel is null")
            return
        }
        val retC = nearbyChannel.disable()
        if (retC != 0) {
            LogUtils.d("SessionImpl", "closeST: channel disable ret=$retC")
        }
        val a = nearbyChannel.close(autoReconnect)
        if (a != 0) {
            LogUtils.d("SessionImpl", "closeST: close channel ret=$a")
        }
    }

    /**
     * Empty arrays and arrays over 4194304 bytes (4 MiB) get -1 before the channel is checked. A
     * 10-byte array reaches the channel, and the channel's own result is returned.
     */
    fun sendBytes(bytes: ByteArray): Int {
        if (bytes.size != 0 && bytes.size <= 4194304) {
            val nearbyChannel = channel
            if (nearbyChannel == null) {
                LogUtils.d("SessionImpl", "sendBytes: channel is null")
                return -1
            }
            return nearbyChannel.sendBytes(bytes)
        }
        LogUtils.d("SessionImpl", "sendBytes: invalid param")
        return -1
    }

    /**
     * Non-empty data with a listener set is wrapped in a BytesReceivedCoroutine and launched
     * through CoroutineLauncher in MagicLinkSessionManager's scope.
     */
    fun onBytesReceived(bArr: ByteArray?) {
        if (bArr == null || bArr.size == 0) {
            LogUtils.d("SessionImpl", "onBytesReceived: empty data")
        } else if (listener != null) {
            LogUtils.i("SessionImpl", "onBytesReceived: length=" + bArr.size)
            CoroutineLauncher.launch(MagicLinkSessionManager.scope, null, null, BytesReceivedCoroutine(bArr, this, null), 3)
        } else {
            LogUtils.d("SessionImpl", LogFormat.describe(this, StringBuilder("onBytesReceived: no listener")))
        }
    }

    /**
     * Returns 0 only for non-empty data with a listener set, and -1 otherwise; the message content
     * is used only for its length in the log.
     */
    fun onMessageReceived(bArr: ByteArray?): Int {
        if (bArr == null || bArr.size == 0) {
            LogUtils.d("SessionImpl", "onMessageReceived: empty data")
            return -1
        }
        if (listener != null) {
            LogUtils.i("SessionImpl", "onMessageReceived: length=" + bArr.size + this.toString())
            return 0
        }
        LogUtils.d("SessionImpl", LogFormat.describe(this, StringBuilder("onMessageReceived: no listener")))
        return -1
    }

    /**
     * Apart from the listener check, this only logs the message id.
     */
    fun onSendMessageResult(nRetMsgId: Int, nErrCode: Int) {
        if (listener == null) {
            LogUtils.d("SessionImpl", LogFormat.describe(this, StringBuilder("onSendMessageResult: no listener ")))
            return
        }
        LogUtils.i("SessionImpl", "onSendMessageResult: msgId=" + nRetMsgId)
        if (nErrCode != 0) {
            Math.abs(nErrCode)
        }
    }

    fun onSendBytesResult(nRetMsgId: Int, nErrCode: Int) {
        var nErrCode = nErrCode
        if (listener == null) {
            LogUtils.d("SessionImpl", LogFormat.describe(this, StringBuilder("onSendBytesResult: no listener ")))
            return
        }
        LogUtils.i("SessionImpl", "onSendBytesResult: bytesId=$nRetMsgId")
        if (nErrCode != 0) {
            // A failure code is shifted into the 801000 range by magnitude, so -5 becomes 801005.
            // A non-zero result therefore still marks a failure in the branch below.
            nErrCode = 801000 + Math.abs(nErrCode)
        }
        // Read here for the log line and read again below to choose the client path.
        val isServer = isServerSide()
        val identityHashCode = System.identityHashCode(this)
        val sb = StringBuilder()
        sb.append("onSendBytesResult：")
        sb.append(nErrCode)
        sb.append(" msgId:")
        sb.append(nRetMsgId)
        sb.append(",")
        sb.append(isServer)
        sb.append(",")
        sb.append(identityHashCode)

        Logger.log("HonorMagicLink", sb.toString())
        if (!isServerSide()) {
            // Takes the first pending entry whose msgId matches and whose session wraps this
            // object. commandCopy is null when no entry matches.
            val commandCopy = MagicLinkSessions.pendingCommands.firstOrNull { it.msgId == nRetMsgId && it.session?.session == this }?.cmd

            // A failed upload gets its fourth field set to 2305, both in the command stored under
            // skillGoSessionName and in the copy handed to TransferKit's command listener.
            if (nErrCode != 0 && commandCopy != null && commandCopy.type == "upload") {
                MagicLinkSessions.updateCmd(
                    MagicLinkSessions.skillGoSessionName,
                    commandCopy.sessionId,
                    commandCopy.copy(
                        commandCopy.component1(),
                        commandCopy.component2(),
                        commandCopy.component3(),
                        2305
                    )
                )
                val cmdListener = TransferKit.cmdListener
                cmdListener?.onCmdChanged(
                    commandCopy.copy(
                        commandCopy.component1(),
                        commandCopy.component2(),
                        commandCopy.component3(),
                        2305
                    )
                )
                Logger.log("HonorMagicLink", "onSendMessageResult sendCmdFail")
            } else if (nErrCode == 0 && commandCopy != null && commandCopy.type == "upload") {
                AppCoroutineScope.scope.launch { PowerKitInitializer.initialize() }
            }

            // The matched entry is removed whether it succeeded, failed or was not an upload. When
            // nothing matched, commandCopy is null, and entries whose cmd is null are removed.
            MagicLinkSessions.pendingCommands.removeIf { it.cmd == commandCopy }
        }

    }

    /**
     * Like the other send-result callbacks here, this only logs its id once a listener is set.
     */
    fun onSendCommandResult(cmdId: Int, errCode: Int) {
        if (listener == null) {
            LogUtils.d("SessionImpl", LogFormat.describe(this, StringBuilder("onSendCommandResult: no listener ")))
            return
        }
        LogUtils.i("SessionImpl", "onSendCommandResult: cmdId=$cmdId")
        if (errCode != 0) {
            Math.abs(errCode)
        }
    }

    /**
     * Streams are only logged by length; nothing is passed to the listener.
     */
    fun onStreamReceived(bArr: ByteArray?) {
        if (bArr == null || bArr.size == 0) {
            LogUtils.d("SessionImpl", "onStreamReceived: empty data")
        } else if (listener != null) {
            LogUtils.i("SessionImpl", "onStreamReceived: length=" + bArr.size + this.toString())
        } else {
            LogUtils.d("SessionImpl", LogFormat.describe(this, StringBuilder("onStreamReceived: no listener")))
        }
    }

    /**
     * Only logs the stream id when a listener is set.
     */
    fun onSendStreamResult(streamId: Int, errCode: Int) {
        if (listener == null) {
            LogUtils.d("SessionImpl", LogFormat.describe(this, StringBuilder("onSendStreamResult: no listener ")))
            return
        }
        LogUtils.i("SessionImpl", "onSendStreamResult: streamId=$streamId")
        if (errCode != 0) {
            Math.abs(errCode)
        }
    }

    /**
     * Audio data is only logged by length; nothing reaches the listener.
     */
    fun onAudioReceived(bArr: ByteArray?) {
        if (bArr == null || bArr.size == 0) {
            LogUtils.d("SessionImpl", "onAudioReceived: empty data")
        } else if (listener != null) {
            LogUtils.i("SessionImpl", "onAudioReceived: length=" + bArr.size)
        } else {
            LogUtils.d("SessionImpl", LogFormat.describe(this, StringBuilder("onAudioReceived: no listener")))
        }
    }

    /**
     * Its log lines carry the onSendCommandResult label but an audioId field, which is what tells
     * them apart from command results.
     */
    fun onSendAudioResult(audioId: Int, errCode: Int) {
        if (listener == null) {
            LogUtils.d("SessionImpl", LogFormat.describe(this, StringBuilder("onSendCommandResult: no listener ")))
            return
        }
        LogUtils.i("SessionImpl", "onSendCommandResult: audioId=$audioId")
        if (errCode != 0) {
            Math.abs(errCode)
        }
    }

    /**
     * Takes no action on errCode; only the data id is logged.
     */
    fun onSendDataResult(dataId: Int, errCode: Int) {
        if (listener == null) {
            LogUtils.d("SessionImpl", LogFormat.describe(this, StringBuilder("onSendDataResult: no listener ")))
            return
        }
        LogUtils.i("SessionImpl", "onSendDataResult: dataId=$dataId")
    }

    /**
     * Video data is only logged by length; nothing reaches the listener.
     */
    fun onVideoReceived(bArr: ByteArray?) {
        if (bArr == null || bArr.size == 0) {
            LogUtils.d("SessionImpl", "onVideoReceived: empty data")
        } else if (listener != null) {
            LogUtils.i("SessionImpl", "onVideoReceived: length=" + bArr.size)
        } else {
            LogUtils.d("SessionImpl", LogFormat.describe(this, StringBuilder("onVideoReceived: no listener")))
        }
    }

    /**
     * Only logs the video id when a listener is set.
     */
    fun onSendVideoResult(videoId: Int, errCode: Int) {
        if (listener == null) {
            LogUtils.d("SessionImpl", LogFormat.describe(this, StringBuilder("onSendVideoResult: no listener ")))
            return
        }
        LogUtils.i("SessionImpl", "onSendVideoResult: videoId=$videoId")
        if (errCode != 0) {
            Math.abs(errCode)
        }
    }

    /**
     * 接收到请求指令
     */
    fun onCommandReceived(bArr: ByteArray?) {
        // Empty input, input shorter than 16 bytes and a missing listener are each logged and
        // dropped, in that order.
        if (bArr == null || bArr.size == 0) {
            LogUtils.i("SessionImpl", "onCommandReceived: empty data")
        } else if (bArr.size < 16) {
            LogUtils.i("SessionImpl", "onCommandReceived: invalid length=" + bArr.size)
        } else if (listener == null) {
            LogUtils.i("SessionImpl", LogFormat.describe(this, StringBuilder("onCommandReceived: no listener")))
        } else {
            LogUtils.i("SessionImpl", "onCommandReceived: length=" + bArr.size)
            val bArr2 = bArr
            // the last 16 bytes carry the trace id, the rest is the payload
            val traceId = ByteArray(16)
            // For example, a 40-byte command gives a trace id from bytes 24 to 39 and a 24-byte
            // payload from bytes 0 to 23.
            val length = bArr.size - 16
            val payload = ByteArray(length)
            System.arraycopy(bArr2, bArr2.size - 16, traceId, 0, 16)
            System.arraycopy(bArr2, 0, payload, 0, bArr2.size - 16)
            // The tracer is built from the trace id and started before its log calls.
            val mySessionName = SessionTracer(traceId)
            mySessionName.start()

            // The payload is used only for its length in these log lines; it is not passed to the
            // listener.
            mySessionName.log(3, "onCommandReceived: length=%d", length)

            mySessionName.log(2, "onCommandReceived: send length=%d", length)
        }
    }
}
