/*
 * Converts stored task info or a download callback object into a DldState value. toDldState picks
 * a state by checking, in order, an active download, a pending retry, the waiting queue and
 * completion, falling back to Stop. Each to* method wraps one callback object in one fixed state.
 * Progress is the downloaded share of the file size as a truncated whole percent.
 */
package com.hihonor.search.filedld.entity.mapper

import com.hihonor.search.filedld.db.TaskDb
import com.hihonor.search.filedld.entity.DldInfo
import com.hihonor.search.filedld.entity.DldState
import com.hihonor.search.filedld.entity.Fail
import com.hihonor.search.filedld.entity.None
import com.hihonor.search.filedld.entity.Progress
import com.hihonor.search.filedld.entity.Start
import com.hihonor.search.filedld.entity.Stop
import com.hihonor.search.filedld.entity.Success
import com.hihonor.search.filedld.entity.Waiting
import unnamed.DownloadInfo2 as DownloadInfo
import unnamed.joinPath

class DldStateMapper {
    /**
     * Float division then truncation: 512 of 2048 bytes gives 25.0, then 25.
     */
    private fun getProgress(downLoadInfo: DownloadInfo) =
        (downLoadInfo.downloadSize.toFloat() / downLoadInfo.fileSize * 100).toInt()

    /**
     * Derives the state from the stored info, pending retry tasks and the waiting queue.
     */
    suspend fun toDldState(taskId: String, dldInfo: DldInfo?): DldState {
        // Missing info means no known task, so None returns before any progress math.
        if (dldInfo == null) return None(taskId)
        val progress = (dldInfo.downloadSize.toFloat() / dldInfo.fileSize * 100).toInt()
        // The order decides ties: an active download beats a retry record or queue entry, and a
        // finished file becomes Success only if neither exists.
        return when {
            dldInfo.isDownloading -> Progress(
                taskId, progress, dldInfo.downloadSize, dldInfo.fileSize
            )

            TaskDb.findRetryTask(taskId) != null -> Fail.Normal(taskId)
            // A matching id in the waiting list keeps the computed progress, so a queued task
            // still shows its partial download.
            TaskDb.getWaitingTasks().any {
                it.taskId == taskId
            } -> Waiting(
                taskId, progress, dldInfo.downloadSize, dldInfo.fileSize
            )

            // The full path joins directory and name; a name ending in .apk sets the Success flag.
            dldInfo.isDownloaded -> Success(
                taskId,
                dldInfo.filePath.joinPath(dldInfo.fileName),
                dldInfo.fileName.endsWith(".apk")
            )

            else -> Stop(
                taskId, progress, dldInfo.downloadSize, dldInfo.fileSize
            )
        }
    }

    /**
     * let returns the block's value; the state comes from the callback alone, with no database
     * lookup.
     */
    fun toProgress(downLoadInfo: DownloadInfo) = let {
        val progress = getProgress(downLoadInfo)
        Progress(
            downLoadInfo.taskID, progress, downLoadInfo.downloadSize, downLoadInfo.fileSize
        )
    }

    fun toStart(downLoadInfo: DownloadInfo) = let {
        val progress = getProgress(downLoadInfo)
        Start(
            downLoadInfo.taskID, progress, downLoadInfo.downloadSize, downLoadInfo.fileSize
        )
    }

    fun toStop(downLoadInfo: DownloadInfo) = let {
        val progress = getProgress(downLoadInfo)
        Stop(
            downLoadInfo.taskID, progress, downLoadInfo.downloadSize, downLoadInfo.fileSize
        )
    }

    fun toSuccess(downLoadInfo: DownloadInfo) = let {
        Success(
            downLoadInfo.taskID,
            downLoadInfo.filePath.joinPath(downLoadInfo.fileName),
            downLoadInfo.fileName.endsWith(".apk")
        )
    }

    fun toWaiting(downLoadInfo: DownloadInfo) = let {
        val progress = getProgress(downLoadInfo)
        Waiting(
            downLoadInfo.taskID, progress, downLoadInfo.downloadSize, downLoadInfo.fileSize
        )
    }

}
