/*
 * Handles a tap on the install button: if installProxy is nonzero and CrossNetworkManager reports
 * no match for the current permission type, it starts a download through the installer proxy from
 * the host activity; otherwise it runs the caller's notice-and-action block.
 */
package unnamed

import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

internal suspend fun AppInstallButton.appInstallClick(
    showNoticeAndAction: suspend () -> Unit,
    appState: AppState
) {
    if (installProxy != 0 &&
        !CrossNetworkManager.matches(
                CrossNetworkManager.PermissionType.current()
        )
    ) {
        // With no activity found for the view's context, the function returns without downloading
        // or calling showNoticeAndAction.
        val activity = ActivityUtils.findActivity(context) ?: return
        // resumePosition is fileSize minus the share given by currentProgressOf() read as a
        // percent, e.g. size 200 and progress 30 give 200 − 60 = 140; it is null when fileSize is
        // null.
        installer.appInstallerProxy.startDownload(
            activity = activity,
            resumePosition = fileSize?.toLong()?.let { size ->
                (size - (currentProgressOf() * size * 0.01).toLong())
            },
            call = null,
            pkgName = appState.pkgName,
            pid = moduleName,
            appType = appType,
            dldParams = dldParams,
            clickSource = null,
            flowId = null,
            callback = ResultDispatchCallback(17, appState, activity)
        )
    } else {
        showNoticeAndAction.invoke()
    }
}
