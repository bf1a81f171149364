/*
 * Forwards each state emitted by the button's flow to a StateDescriptionUpdater, and returns at
 * once if the button or its flow is null.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

suspend fun AppInstallButtonCollector(button: AppInstallButton?, appInfo: ValueHolder2, listener: RecomBaseViewHolder) {
    val btnStateFlow = button?.btnStateFlow ?: return
    val lambda = StateDescriptionUpdater(appInfo, listener, 1)
    btnStateFlow.collect { lambda.emit(it) }
}
