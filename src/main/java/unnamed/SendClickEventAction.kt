/*
 * Passes the install info, which may be null, into the button's click event channel.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

suspend fun sendClickEvent(    button: AppInstallButton, g: AppInstallInfo? ) {
    button.clickEventChannel.emit(g)
}
