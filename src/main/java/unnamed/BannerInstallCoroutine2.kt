/*
 * When the banner holder has an installer whose proxy reports ready, this switches to the main
 * dispatcher to run BannerJumpTask for the banner; otherwise it does nothing.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo

class BannerInstallCoroutine2(
    private val installController: BannerAppViewHolder,
    private val bannerInfo: BannerInfo,
) {
    suspend fun invokeSuspend() {
        val appInstaller = installController.installer ?: return
        val isInstalled = appInstaller.appInstallerProxy.isReady()
        if (isInstalled) {
            CoroutineLauncher.withContext(
                MainDispatcherHolder.dispatcher,
                BannerJumpTask(installController, bannerInfo, null),
            )
        }
    }
}
