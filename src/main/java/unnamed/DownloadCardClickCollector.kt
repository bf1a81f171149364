/*
 * Collects click events from the card's install button. Each event goes to a ClickEventHandler
 * built with event type 8, the card view and trackId. The call stays suspended while the flow is
 * collected.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView

internal class DownloadCardClickCollector(
    private val downloadCardView: UniversalDownloadCardView,
    private val trackId: String?,
) {

    suspend fun collectClicks() = downloadCardView.downloadCardBinding.installButton
        .clickEventFlow
        .collect(
            ClickEventHandler(
                eventType = 8,
                downloadCardView = downloadCardView,
                trackId = trackId,
            ),
        )
}
