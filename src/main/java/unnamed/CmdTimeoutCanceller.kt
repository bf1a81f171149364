/*
 * Hands a received Cmd to the session task stored under cmdId, if there is one. It then removes
 * that id's entry from sessionListeners and cancels each non-null job in it.
 */
package unnamed

import com.hihonor.obs.crossdevice.data.Cmd

/**
 * 处理单个指令并取消其超时协程
 * @param cmdId 指令id
 * @param cmd 指令对象
 */
class CmdTimeoutCanceller(private val cmdId: String, private val cmd: Cmd) {
    /**
     * 将指令交给对应的任务，并取消该指令的超时协程
     */
    suspend fun cancel() {
        // 拿出对应任务
        val timeoutJob = MagicLinkSessionManager.sessionTasks[cmdId]
        timeoutJob?.emit(cmd)
        // 打印日志
        Logger.logInfo("HonorMagicLink", "cancel rvCmdTimeoutJobs $cmdId")
        // 移除并取消该指令的超时协程
        val jobList = MagicLinkSessionManager.sessionListeners.remove(cmdId)
        jobList?.forEach { it?.cancel(null) }
    }
}
