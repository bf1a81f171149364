package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The app card's button collector that CardButtonBinder (kind 0) launches in the card holder's
 * scope (the 15:20 task-class form), in its caller's argument order: the button, the card's data,
 * its position, the holder and the preorder button; the trailing continuation is unused.
 */
class AppInstallClickCollector3(
    private val button: AppInstallButton,
    private val callback: AppCardData,
    private val position: Int,
    private val viewHolderCallback: AppCardBinder,
    private val detailButton: AppInstallButton,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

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

/**
 * Each click type the button emits is reported for the card through the holder's
 * reportInstallClick, whose preorder result lands on the preorder button (as the card's item
 * tap reports "37"). The position is the holder's own at report time.
 */
class AppInstallClickFlowCollector(
    private val appData: AppCardData,
    @Suppress("UNUSED_PARAMETER") position: Int,
    private val holder: AppCardBinder,
    @Suppress("UNUSED_PARAMETER") button: AppInstallButton,
    private val detailButton: AppInstallButton,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        holder.reportInstallClick(appData, value as? String, detailButton)
    }
}
