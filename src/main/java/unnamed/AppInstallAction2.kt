/*
 * Installs the card's app through its installer proxy when run as a coroutine block, passing the
 * activity and a map that marks an SDK install and names the package.
 */
package unnamed

import android.app.Activity
import com.hihonor.search.appinstaller.entity.AppInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AppInstallAction2(
    private val cardView: UniversalDownloadCardView,
    private val activity: Activity,
    private val appInfo: AppInfo,
) : suspend (CoroutineScope) -> Unit {
    /** MultiClickListener's form (kind 22 launches it as a block); its trailing continuation is unused. */
    constructor(cardView: UniversalDownloadCardView, activity: Activity, appInfo: AppInfo, continuation: Continuation<*>?) :
        this(cardView, activity, appInfo)

    /**
     * The scope argument is ignored; both entry points end in the same install call.
     */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend fun invoke() {
        val installer = cardView.appInstaller
        val params = mapOf("bySdk" to "true", "pkgName" to appInfo.pkgName)
        installer.appInstallerProxy.install(activity, params)
    }
}
