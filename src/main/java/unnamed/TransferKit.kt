package unnamed

/**
 * The cross-device file download kit's progress lookup: the fraction (0 to 1) done of the task the
 * download manager is running; 0 for any other task, since the manager runs one task at a time and
 * a queued task has not started.
 */
object TransferKit {
    /** Set once the cross-device transfer is set up (its session login and init succeeded). */
    @JvmField
    val initialized = java.util.concurrent.atomic.AtomicBoolean(false)

    /** Told when a command's state changes (a failed upload's 2305); nothing registers one here. */
    @JvmField
    var cmdListener: CmdListener? = null

    /** Told of each download command's start, pause, completion and failure; nothing sets one here. */
    @JvmField
    var transferConfig: CrossDeviceListener? = null

    /** The callback of the last init, told the init's outcome. */
    @JvmField
    var transferCallback: SearchEventListener? = null

    /**
     * Sets up the cross-device transfer for the device group (callers: CrossLocalAiAnswerHandler,
     * AiSoDldInitContinuation, magicLinkBlock). It needs the device's magic link session server, and that
     * service is not present here: the callback is told the init failed (its onResult) and
     * [initialized] stays false.
     */
    @JvmStatic
    fun init(
        context: android.content.Context,
        transferConfig: TransferConfig2,
        groupConfig: TagHolder,
        log: LogTagFactory,
        callback: SearchEventListener
    ) {
        transferCallback = callback
        HonorMagicLink.submit { ok -> if (!ok) callback.onResult(-1, "cross-device service not available") }
    }

    fun interface CmdListener {
        fun onCmdChanged(cmd: com.hihonor.obs.crossdevice.data.Cmd)
    }

    /** Registers a listener for one task's download (the download manager tells the task's listeners). */
    @JvmStatic
    fun addListener(taskId: String, listener: DownloadListener2) {
        val listeners = CosTransferHelper.getScope().listenersByTask.getOrPut(taskId) { java.util.concurrent.CopyOnWriteArrayList() }
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(taskId: String, listener: DownloadListener2) {
        CosTransferHelper.getScope().listenersByTask[taskId]?.remove(listener)
    }

    @JvmStatic
    fun getProgress(taskId: String): Float {
        val session = CosTransferHelper.getScope().currentSession ?: return 0f
        return if (session.downloadInfo.taskId == taskId) session.progress / 100f else 0f
    }
}
