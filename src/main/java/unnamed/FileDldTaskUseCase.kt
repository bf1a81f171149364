package unnamed

import com.hihonor.search.feature.web.domain.model.FileDld
import com.hihonor.search.feature.web.domain.model.FileDldEmpty
import com.hihonor.search.filedld.db.TaskDb
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Lists and deletes download tasks through the repository, running the repository work on the IO
 * dispatcher.
 */
class FileDldTaskUseCase(repository: BackgroundScope) {
    @JvmField
    val getFileDldRepository: FileDldRepository = repository

    /**
     * 获取文件下载任务列表
     */
    suspend fun getFileDldList(): List<*> {
        LogUtils.i("GetFileDldListUseCase", "on invoke")
        // The list is built in the repository's own scope; this call waits for it on the IO
        // dispatcher.
        val taskList: List<*> = withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<List<FileDld>> { continuation ->
                (getFileDldRepository as BackgroundScope).scope.launch { loadTaskList(continuation) }
            }
        }
        LogUtils.i("GetFileDldListUseCase", "taskList=${taskList.size}")
        LogUtils.i("GetFileDldListUseCase", "invoke complete")
        // An empty result is turned into a single FileDldEmpty entry, so callers never receive an
        // empty list.
        if (taskList.isEmpty()) {
            return listOf(FileDldEmpty)
        }
        return taskList
    }

    /**
     * 删除文件下载任务
     */
    suspend fun deleteFileDldTasks(downLoadTasks: List<*>) {
        LogUtils.i("DeleteFileDldTaskUseCase", "on invoke")
        withContext(Dispatchers.IO) {
            TaskDb.clearTaskData(*downLoadTasks.mapNotNull { it?.toString() }.toTypedArray())
        }
        // The download engine drops each task with its record and file.
        deleteDldTasks(downLoadTasks.map { it?.toString() })
        LogUtils.i("DeleteFileDldTaskUseCase", "delete task size=${downLoadTasks.size}")
        LogUtils.i("DeleteFileDldTaskUseCase", "invoke complete")
    }

    /**
     * Deletes the download tasks with these ids from the waiting, retry and paused task tables and
     * from the download engine (the application drops a task whose file size could not be read).
     */
    @JvmName("deleteFileDldTaskIds")
    suspend fun deleteFileDldTasks(taskIds: List<String>) {
        LogUtils.i("DeleteFileDldTaskUseCase", "delete task ids size=${taskIds.size}")
        TaskDb.clearTaskData(*taskIds.toTypedArray())
        deleteDldTasks(taskIds)
    }
}
