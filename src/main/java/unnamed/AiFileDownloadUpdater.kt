/*
 * Sets the download state on the first task with the given taskId and republishes the list. A
 * match that isn't an AiFileDownloadingItem stays unchanged, and when nothing matches, taskList
 * isn't written.
 */
package unnamed

import com.hihonor.obs.cos.data.model.AiFileDownState

fun DownloadViewModel.updateDownloadState(state: AiFileDownState, taskId: String) {
    val newList = taskList.value.toMutableList()
    val index = newList.indexOfFirst { it is DownloadItem && it.downloadInfo.taskId == taskId }

    if (index != -1) {
        newList[index] = newList[index].run {
            if (this is AiFileDownloadingItem) {
                val newDownloadInfo = downloadInfo.copy(downState = state.value)
                AiFileDownloadingItem(newDownloadInfo, cardType)
            } else this
        }

        taskList.value = newList
    }
}
