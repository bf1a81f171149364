/*
 * For a hot-search entry backed by HotSearchAppInfoClient, asks the primary installer's proxy to
 * install the entry's package, passing the holder's activity and adapter position. Nothing happens
 * when the entry is null or of another type, or when the proxy is not ready.
 */
package unnamed

import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo

class HotSearchAppInfoInstallCheck(
    private val appInfo: IHotSearchInfo?,
    private val holder: HotSearchViewHolder3
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The task-class form HotAppIconClickAction launches (15:20 rule); the trailing continuation is unused. */
    constructor(
        appInfo: IHotSearchInfo?,
        holder: HotSearchViewHolder3,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(appInfo, holder)

    /**
     * The scope is ignored; both forms of invoke do the same work.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend fun invoke() {
        val hotSearchAppInfoClient = appInfo ?: return
        if (hotSearchAppInfoClient !is HotSearchAppInfoClient) return
        val installer: AppInstaller =
            AppInstallerFactory.get(InstallerType.PRIMARY)
        // Readiness is checked on the first installer lookup; the install goes through a second
        // lookup of the same type.
        if (installer.appInstallerProxy.isReady()) {
            val appInstaller: AppInstaller =
                AppInstallerFactory.get(InstallerType.PRIMARY)
            // The install is handed to the market by the SDK, for the entry's package at the
            // holder's position.
            val params = mapOf(
                "bySdk" to "true",
                "pkgName" to hotSearchAppInfoClient.appInfo.pName.orEmpty(),
                "position" to holder.absoluteAdapterPosition.toString()
            )
            appInstaller.appInstallerProxy.install(holder.activity, params)
        }
    }
}
