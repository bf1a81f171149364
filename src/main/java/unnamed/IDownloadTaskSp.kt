package unnamed

import com.hihonor.search.appinstaller.tasksp.TaskSpEntity

/**
 * The store of download tasks that a search page started (kept in SharedPreferences, so a task
 * survives the process until its install ends).
 */
interface IDownloadTaskSp {
    fun getTriggeredBySearchTasks(): List<TaskSpEntity>

    fun removeTask(pkgName: String)
}
