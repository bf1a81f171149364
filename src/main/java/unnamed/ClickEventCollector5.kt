/*
 * Collects the button's click event flow, handling each event with a SecRecAppCardIconStyleVh
 * built from the arguments.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

internal suspend fun AppInstallButton.clickEventCollector(
    index: Int,
    listener: AppCardData,
    strategy: SecRecAppCardIconStyleViewHolder
) {
    clickEventFlow.collect(
        SecRecAppCardIconStyleVh(index, listener, strategy, this)
    )
}
