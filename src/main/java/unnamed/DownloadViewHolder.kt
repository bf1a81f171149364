package unnamed

/**
 * The download manager's row of a download in progress (FileDldIngStrategy): the task it shows and
 * the job that feeds the task's states into it (DownloadStateCollector), cancelled when the row is
 * bound to another task.
 */
class DownloadViewHolder(binding: FileItemBinding) : BindingViewHolder2<FileItemBinding>(binding) {
    var taskId: String? = null
    var job: kotlinx.coroutines.Job? = null
}
