package unnamed

import android.app.Activity
import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.appinstaller.entity.AppInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The install side of an AppInstaller (which delegates to it): runs the queued installs when a page
 * resumes, follows whether a page is active, takes the final install result and stops the pending work.
 */
interface IAppInstallerProxy {
    /** Whether installs can be handed on now. */
    fun isReady(): Boolean

    /** Runs the installs that were queued while no page was active. */
    suspend fun installIdleApps()

    /** Runs the installs that wait for a page to come back. */
    suspend fun installApp()

    fun setPageActive(active: Boolean)

    fun onInstall(pkgName: String)

    fun onInstallFailed(msg: String)

    /** Marks the page gone; [force] also cancels the work that is running. */
    fun stop(force: Boolean)

    /** Whether the market can take a download now. */
    fun canDownload(): Boolean

    /** The market's description of [pkgName]: size, icon and state (error code and None state when it has none). */
    suspend fun getAppInfo(pkgName: String?): AppInfo

    suspend fun getAppState(pkgName: String): AppState

    /**
     * Starts the download-install of [pkgName] that a search page's click asked for: [params] are the
     * click's report values, [sessionTaskEntry] the entry and [sessionType] the page it was started from.
     */
    suspend fun startInstall(pkgName: String, params: Map<String, Any?>, sessionTaskEntry: String, sessionType: String)

    /** Hands the install of params["pkgName"] to the market from [activity]. */
    suspend fun install(activity: Activity, params: Map<String, String>)

    /** Hands [collector] the state of [pkgName] and then each state the market reports for it, for as long as the caller collects. */
    suspend fun observeAppState(pkgName: String?, collector: FlowCollector<AppState>)

    /** Whether [pkgName] is reserved (pre-ordered), and each change of it afterwards. */
    fun preorderStateFlow(pkgName: String): Flow<Boolean>

    /** Records that [pkgName] was reserved ([ordered]) or not, for the pages that follow it. */
    fun changePreorderState(pkgName: String, ordered: Boolean)
}
