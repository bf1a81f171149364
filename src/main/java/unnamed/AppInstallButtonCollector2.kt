/*
 * Forwards each state from the button's btnStateFlow to a StateDescriptionUpdater; with a null
 * button or flow nothing is collected.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

private suspend fun addNullableInfo(
    appInstallButton: AppInstallButton?,
    appState: ValueHolder2,
    callback: RecomBaseViewHolder
) {
    val updater = StateDescriptionUpdater(appState, callback, 0)
    appInstallButton?.btnStateFlow?.collect { updater.emit(it) }
}
