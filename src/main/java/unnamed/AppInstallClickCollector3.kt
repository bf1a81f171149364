package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class AppInstallClickCollector(
    private val button: AppInstallButton,
    private val callback: AppCardBinder,
    private val position: Int,
    private val viewHolderCallback: AppCardViewHolder,
    private val detailButton: AppInstallButton
) {

    /**
     * Suspends for as long as the button's click flow keeps emitting, so the calling coroutine
     * owns this collection's lifetime.
     */
    suspend fun run() {
        button.clickEventFlow.collect(
            AppInstallClickFlowCollector(callback, position, viewHolderCallback, button, detailButton)
        )
    }
}
