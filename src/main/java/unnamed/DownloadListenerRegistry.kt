package unnamed

/**
 * The download listeners of each task id, kept by the download queue (DownloadManager2.listenersByTask),
 * which tells them the task's start, progress and outcome. The cross-device download button adds
 * itself (and a report listener) under its task id and removes itself when detached.
 */
object DownloadListenerRegistry {
    @JvmStatic
    fun addListener(taskId: String, listener: DownloadListener2) {
        val list = CosTransferHelper.getScope().listenersByTask
            .getOrPut(taskId) { java.util.concurrent.CopyOnWriteArrayList() }
        if (!list.contains(listener)) {
            list.add(listener)
        }
    }

    @JvmStatic
    fun removeListener(taskId: String, listener: DownloadListener2) {
        CosTransferHelper.getScope().listenersByTask[taskId]?.remove(listener)
    }
}
