/*
 * Wraps the download service instance in suspend calls that initialize it, query tasks, and start,
 * pause or destroy them. Task infos sent to taskEvents are read by one collector coroutine, mapped
 * to a DldState and passed to dispatchState. dispatchState keeps the latest state per task, fans
 * it out to every registered state channel and reports a status event. Each collectStateFlow or
 * collectDeletedTasks caller registers its own channel while it collects. The query calls and
 * startDownload run initialize first, which also starts the collector.
 */
package unnamed

import com.hihonor.search.filedld.entity.DldInfo
import com.hihonor.search.filedld.entity.DldState
import com.hihonor.search.filedld.entity.Fail
import com.hihonor.search.filedld.entity.Start
import com.hihonor.search.filedld.entity.Stop
import com.hihonor.search.filedld.entity.Success
import com.hihonor.search.filedld.entity.Waiting
import com.hihonor.search.filedld.entity.mapper.DldStateMapper
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel

class FileDownloadManager : CoroutineScope {

    /**
     * Service instance that receives the pool size, port and callback in initialize and serves
     * startDownload; the task calls reach the same holder through getInstance.
     */
    @JvmField internal val lock = DownloadServiceHolder.getInstance()

    /**
     * Holds the last result of lock.initialize; while it is false, every initialize call tries
     * again.
     */
    private var initialized = false
    private var collectorJob: Job? = null
    /**
     * Latest state per task id; an entry is created by the first state dispatched for that task
     * and is not removed here.
     */
    internal val stateFlows = ConcurrentHashMap<String, MutableStateFlow<DldState>>()
    /**
     * Unbuffered channel, so a sender suspends until the collector started by ensureStateCollector
     * takes the info.
     */
    internal val taskEvents = Channel<DownloadInfo2>()
    /**
     * One unbounded channel per active collectStateFlow call, keyed by a collectorKeys value.
     */
    internal val stateEvents = ConcurrentHashMap<Long, Channel<DldState>>()

    /**
     * One unbuffered channel per active collectDeletedTasks call; a sender would suspend until
     * that collector receives.
     */
    private val deleteCollectors = ConcurrentHashMap<Long, Channel<String>>()

    /**
     * Shared by both collector maps, so keys start at 1 and never repeat across them.
     */
    private val collectorKeys = AtomicLong()

    internal val stateMapper = DldStateMapper()

    // When set, a new collector is only launched if the previous one is no longer active
    private var singleCollector = true
    // The job scheduler (AiConfigSupplier kind 8) for the download keep-alive job.
    val lazyHelper = lazy(AiConfigSupplier(8))

    private val maxConcurrentTasks = 35
    // Also the id of the download keep-alive job (ApplicationObserver, DelayedJobCancel).
    val serverPort = 10_010

    /** Set while the app is in the background (ApplicationObserver). */
    @Volatile
    var isInBackground = false
    private val downloadCallback = DownloadCallback2(this)

    /**
     * The SupervisorJob keeps a failing child, such as the state collector, from cancelling the
     * scope.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob().plus(CoroutineErrorHandler(29)).plus(Dispatchers.IO)

    suspend fun queryAll(): List<DldInfo> {
        initialize()
        return withContext(Dispatchers.IO) {
            getAllDownloadInfos().map { toDldInfo(it) }
        }
    }

    /**
     * Returns null when no task has this id or its info is null.
     */
    suspend fun queryDownloadInfo(taskId: String): DldInfo? {
        initialize()
        val info = withContext(Dispatchers.IO) {
            DownloadServiceHolder.getInstance().tasks.firstOrNull { it.taskID == taskId }?.downLoadInfo
        } ?: return null
        return toDldInfo(info)
    }

    suspend fun loadTaskList(): List<DownloadInfo2> {
        initialize()
        return withContext(Dispatchers.IO) {
            getAllDownloadInfos()
        }
    }

    /**
     * After a call has returned true, later calls return true without touching the service. The
     * collector is ensured even when initialization fails, so taskEvents is read either way.
     */
    suspend fun initialize(): Boolean {
        LogUtils.i("FileDownloader", "init $initialized")
        return if (!initialized) {
            withContext(Dispatchers.IO) {
                initialized = lock.initialize(maxConcurrentTasks, serverPort, downloadCallback)
                ensureStateCollector()
                initialized
            }
        } else true
    }

    /**
     * Does not initialize, and returns true even when no task matches the id.
     */
    suspend fun pauseDownload(taskId: String): Boolean {
        LogUtils.i("FileDownloader", "pauseDownload taskId=$taskId")
        withContext(Dispatchers.IO) {
            DownloadServiceHolder.getInstance().tasks.firstOrNull { it.taskID == taskId }?.pause()
        }
        return true
    }

    /**
     * Returns false without starting when initialization fails; otherwise returns the result of
     * lock.start.
     */
    suspend fun startDownload(url: String, wifiOnly: Boolean): Boolean {
        LogUtils.i("FileDownloader", "startDownload url=%s wifiOnly=$wifiOnly", url)
        return if (!initialize()) {
            false
        } else {
            withContext(Dispatchers.IO) {
                lock.start(url, wifiOnly)
            }
        }
    }

    /**
     * Suspends while the caller collects. Only states dispatched after its channel is registered
     * arrive; earlier ones are not replayed.
     */
    suspend fun collectStateFlow(collector: FlowCollector<DldState>) {
        // Each collector gets its own key and channel, so finishing one removes only its own entry.
        val key = collectorKeys.incrementAndGet()
        val channel = Channel<DldState>(Channel.UNLIMITED).also { stateEvents[key] = it }
        try {
            channel.receiveAsFlow().collect(collector)
        } finally {
            LogUtils.i("FileDownloader", "collectState remove")
            // Runs on cancellation too, so a finished collector stops receiving states.
            stateEvents.remove(key)
        }
    }

    suspend fun collectDeletedTasks(collector: FlowCollector<String>) {
        val key = collectorKeys.incrementAndGet()
        val channel = Channel<String>().also { deleteCollectors[key] = it }
        try {
            channel.receiveAsFlow().collect(collector)
        } finally {
            LogUtils.i("FileDownloader", "onTaskDeleted remove")
            deleteCollectors.remove(key)
        }
    }

    /**
     * Copies the fields by position, so this order must match the DldInfo constructor.
     */
    fun toDldInfo(downLoadInfo: DownloadInfo2): DldInfo = DldInfo(
        downLoadInfo.taskID,
        downLoadInfo.url,
        downLoadInfo.filePath,
        downLoadInfo.fileName,
        downLoadInfo.fileSize,
        downLoadInfo.downloadSize,
        downLoadInfo.createTime,
        downLoadInfo.modifyTime,
        downLoadInfo.completeTime,
        downLoadInfo.supportsResume,
        downLoadInfo.useWifiOnly
    )


    /**
     * Unknown ids are ignored, and a repeated id finds nothing because its first match was already
     * removed. The break ends the scan right after removal, so the loop does not go on over a list
     * changed inside it.
     */
    fun destroyTasks(taskIds: List<String>) = lock.run {
        taskIds.forEach {
            val taskManager = DownloadServiceHolder.getInstance()
            for (task in taskManager.tasks) {
                if (task.taskID == it) {
                    task.destroy(true)
                    taskManager.tasks.remove(task as DownloadTask)
                    break
                }
            }
        }
    }

    fun getAllDownloadInfos(): ArrayList<DownloadInfo2> {
        return lock.run { DownloadServiceHolder.getInstance().tasks.map { it.downLoadInfo } as ArrayList<DownloadInfo2> }
    }

    /**
     * With singleCollector set, an active collector is kept; a finished or missing one is replaced
     * by a new launch.
     */
    private fun ensureStateCollector() {
        if (singleCollector) {
            val currentJob = collectorJob
            if (currentJob != null && currentJob.isActive) return
        }

        collectorJob = launch {
            taskEvents.receiveAsFlow().collect { info ->
                dispatchState(info.taskID, info.url, stateMapper.toProgress(info))
            }
        }
    }


    /**
     * Example: a Start state for a task sets or creates that task's StateFlow, reaches every
     * registered state channel and is reported with status 2 and the task url.
     */
    internal fun dispatchState(
        taskId: String,
        url: String,
        state: DldState
    ) {
        // The first state for a task creates its flow with that value; later states overwrite it.
        stateFlows[taskId]?.value = state
        if (stateFlows[taskId] == null) {
            stateFlows[taskId] = MutableStateFlow(state)
        }

        // The state channels are unbounded, so trySend never suspends and keeps the order of
        // states, and dispatchState itself must not suspend.
        stateEvents.values.forEach { it.trySend(state) }

        val statusCode = when (state) {
            is Waiting -> "4"
            is Start -> "2"
            is Stop -> "3"
            is Success -> "0"
            is Fail -> "1"
            else -> null
        }
        // States of any other type are stored and fanned out but not reported.
        statusCode?.let {
            Tracking.tracker.reportEvent(
                "881301010022",
                mapOf(
                    "download_status" to it,
                    "download_url" to url
                )
            )
        }
    }
}
