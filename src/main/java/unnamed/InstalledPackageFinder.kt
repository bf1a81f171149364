/*
 * Each collected package name is checked against completed download tasks. The first downloaded
 * APK whose archive declares that package has its task deleted and an install-status event logged.
 * An archive that fails to parse is logged and counts as no match.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

internal object InstalledPackageFinder : FlowCollector<String> {
    override suspend fun emit(value: String) {
        findDownloadedPackage(value)
    }

    suspend fun findDownloadedPackage(targetPackage: String) {
        val downloadedTasks = ActivityHandler.INSTANCE.helper.queryAll().filter { it.isDownloaded }
        for (task in downloadedTasks) {
            val filePath = task.filePath.joinPath(task.fileName)
            val installedPackage = Result.runCatching {
                AppContextHolder2.getAppContext().packageManager.getPackageArchiveInfo(
                    filePath, 1
                )?.applicationInfo?.packageName
            }.onFailure {
                LogUtils.e(
                    "PackageUtil",
                    "getApkIcon",
                    it
                )
            }.getOrNull()
            // Only the first match is handled. A null package from an unreadable archive never
            // equals a non-null target.
            if (installedPackage == targetPackage) {
                FileDldTaskUseCase(BackgroundScope()).deleteFileDldTasks(
                    listOf(task.taskId)
                )
                Tracking.tracker.onEvent(
                    "881301010023",
                    mapOf("install_status" to "0")
                )
                return
            }
        }
    }
}
