package unnamed

import android.app.Activity
import android.content.Context
import com.hihonor.dlinstall.DownloadInstallClient
import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.appinstaller.entity.AppInfo
import com.hihonor.search.appinstaller.tasksp.TaskSpEntity
import com.hihonor.search.utils.LogUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * The installer behind AppInstaller that hands installs to the app market's download-install client
 * (com.hihonor.dlinstall), and the store of the download tasks that a search
 * page started ("HnAppMarketInstaller"; InstallClientListener reports the market's callbacks to it).
 */
class SearchAppInstallManager(private val context: Context) : IAppInstallerProxy, IDownloadTaskSp {
    /** Cleared when the market's service shuts down (InstallClientListener.onServiceShutdown). */
    @JvmField
    var installEnabled: Boolean = true

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var pageActive: Boolean = false

    /** The market SDK calls: task building, state lookups, percentages. */
    @JvmField
    val taskHelper: HnAppMarketSdkApi = HnAppMarketSdkApi()

    /** The state flow of each package that a page observes; InstallClientListener pushes the market's callbacks into them. */
    @JvmField
    val appCallbacks: ConcurrentHashMap<String, AppStateFlowImpl> = ConcurrentHashMap()

    /** The last state the market reported for each package. */
    @JvmField
    val appStateCache: AppStateCache = AppStateCache()

    private val taskAdapter: JsonAdapter<List<TaskSpEntity>> = Moshi.Builder().build()
        .adapter(Types.newParameterizedType(List::class.java, TaskSpEntity::class.java))

    private val prefs by lazy { context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE) }

    override fun getTriggeredBySearchTasks(): List<TaskSpEntity> {
        val json = prefs.getString(KEY_TASKS, null) ?: return emptyList()
        return runCatching { taskAdapter.fromJson(json) }.getOrNull() ?: emptyList()
    }

    override fun removeTask(pkgName: String) {
        val tasks = getTriggeredBySearchTasks()
        val left = tasks.filterNot { it.pkgName == pkgName }
        if (left.size != tasks.size) {
            prefs.edit().putString(KEY_TASKS, taskAdapter.toJson(left)).apply()
        }
    }

    override fun isReady(): Boolean = installEnabled

    override suspend fun installIdleApps() {
        // The tasks whose package got installed while no page was active leave the store.
        for (task in getTriggeredBySearchTasks()) {
            if (PackageUtils.isPackageInstalled(task.pkgName)) {
                onInstall(task.pkgName)
            }
        }
    }

    override suspend fun installApp() {
        val tasks = getTriggeredBySearchTasks()
        if (!isReady()) {
            LogUtils.i(TAG, "installApp: ${tasks.size} tasks wait, ready=${isReady()} pageActive=$pageActive")
            return
        }
        // The market's client runs the downloads it was handed; what is installed by now is done.
        installIdleApps()
    }

    override fun setPageActive(active: Boolean) {
        pageActive = active
    }

    override fun onInstall(pkgName: String) {
        LogUtils.i(TAG, "onInstall $pkgName")
        removeTask(pkgName)
    }

    override fun onInstallFailed(msg: String) {
        LogUtils.i(TAG, "onInstallFailed $msg")
        ToastUtils2.showToast(msg, 0)
    }

    override fun canDownload(): Boolean = isReady() && PackageUtils.isPackageInstalled(MARKET_PKG)

    override suspend fun getAppInfo(pkgName: String?): AppInfo = taskHelper.getAppInfo(pkgName.orEmpty())

    override suspend fun getAppState(pkgName: String): AppState = taskHelper.getAppState(pkgName, "getAppState")

    override suspend fun install(activity: Activity, params: Map<String, String>) {
        val pkgName = params["pkgName"]
        if (pkgName.isNullOrEmpty() || !canDownload()) {
            LogUtils.i(TAG, "install $pkgName: market not available")
            return
        }
        // The market's page for the app takes the install from here.
        val appInfo = com.hihonor.dlinstall.clone.AppInfo().apply { this.pkgName = pkgName }
        DownloadInstallClient.openDetailPage(activity, appInfo, 0)
    }

    override suspend fun startInstall(
        pkgName: String,
        params: Map<String, Any?>,
        sessionTaskEntry: String,
        sessionType: String
    ) {
        if (pkgName.isEmpty() || !canDownload()) {
            LogUtils.i(TAG, "startInstall $pkgName: market not available")
            return
        }
        // The task stays in the store until its package is installed (onInstall removes it).
        val task = TaskSpEntity(
            moduleName = sessionType,
            appType = sessionTaskEntry,
            pkgName = pkgName,
            value = params.toString(),
            clickType = params["click_type"]?.toString()
        )
        val tasks = getTriggeredBySearchTasks().filterNot { it.pkgName == pkgName } + task
        prefs.edit().putString(KEY_TASKS, taskAdapter.toJson(tasks)).apply()
        val downloadTask = taskHelper.createTask(
            pkgName, null, null, null, null, false, params["wifiRequired"] as? Boolean ?: false
        )
        LogUtils.i(TAG, "startInstall ${downloadTask.pkgName} from $sessionTaskEntry/$sessionType")
    }

    override suspend fun observeAppState(pkgName: String?, collector: FlowCollector<AppState>) {
        if (pkgName.isNullOrEmpty()) return
        val stateFlow = appCallbacks[pkgName]
            ?: AppStateFlowImpl(appStateCache.appStateMap[pkgName] as? AppState ?: getAppState(pkgName)).let {
                appCallbacks.putIfAbsent(pkgName, it) ?: it
            }
        stateFlow.flow.collect(collector)
    }

    /** The reservation state of each package a page showed or changed (the market keeps none here). */
    private val preorderStates: ConcurrentHashMap<String, MutableStateFlow<Boolean>> = ConcurrentHashMap()

    private fun preorderState(pkgName: String): MutableStateFlow<Boolean> =
        preorderStates.getOrPut(pkgName) { MutableStateFlow(false) }

    override fun preorderStateFlow(pkgName: String): Flow<Boolean> = preorderState(pkgName)

    override fun changePreorderState(pkgName: String, ordered: Boolean) {
        LogUtils.i(TAG, "changePreorderState $pkgName ordered=$ordered")
        preorderState(pkgName).value = ordered
    }

    fun putAppState(state: AppState, pkgName: String) {
        appStateCache.appStateMap[pkgName] = state
    }

    /**
     * The market reports a change of a package's booking (pre-order) state (ButtonClickListener;
     * booked is its status 1): the state of a package a page observes is read from the market again
     * and handed to that page.
     */
    fun notifyInstallStatus(pkgName: String, booked: Boolean) {
        LogUtils.i(TAG, "notifyInstallStatus $pkgName booked=$booked")
        val stateFlow = appCallbacks[pkgName] ?: return
        scope.launch {
            val state = getAppState(pkgName)
            putAppState(state, pkgName)
            stateFlow.updateValue(state)
        }
    }

    /**
     * Whether the package counts as installed: the known state when one is passed, else the
     * market's (IsAppInstalledCoroutine).
     */
    suspend fun isAppInstalledInternal(pkgName: String, state: AppState?): Boolean =
        IsAppInstalledCoroutine(state, this, pkgName).invoke()

    fun removeAppState(pkgName: String) {
        appStateCache.appStateMap.remove(pkgName)
    }

    override fun stop(force: Boolean) {
        LogUtils.i(TAG, "stop force=$force")
        pageActive = false
        if (force) {
            scope.coroutineContext.cancelChildren()
        }
    }

    private companion object {
        const val TAG = "HnAppMarketInstaller"
        const val MARKET_PKG = "com.hihonor.appmarket"
        const val SP_NAME = "download_task_sp"
        const val KEY_TASKS = "triggered_by_search_tasks"
    }
}
