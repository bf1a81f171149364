package unnamed

/**
 * The cross-device file download kit's progress lookup: the fraction (0 to 1) done of the task the
 * download manager is running; 0 for any other task, since the manager runs one task at a time and
 * a queued task has not started.
 */
object TransferKit {
    /** Told when a command's state changes (a failed upload's 2305); nothing registers one here. */
    @JvmField
    var cmdListener: CmdListener? = null

    fun interface CmdListener {
        fun onCmdChanged(cmd: com.hihonor.obs.crossdevice.data.Cmd)
    }

    @JvmStatic
    fun getProgress(taskId: String): Float {
        val session = CosTransferHelper.getScope().currentSession ?: return 0f
        return if (session.downloadInfo.taskId == taskId) session.progress / 100f else 0f
    }
}
