package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Each click re-handles with the same item and view holder captured at the time of the call.
 */
internal suspend fun AppInstallButton.clickFlow(
    itemData: ItemInfo,
    crossFragment: AppCardViewHolder2,
    clickInstallingDlgFlow: Boolean,
) {
    // The click flow never completes; collection runs until the coroutine is cancelled.
    clickEventFlow.collect {
        // The holder's button-tap handler (throttle, tracking task, preorder action) at its
        // current position.
        crossFragment.onInstallButtonBind(
            crossFragment.bindingAdapterPosition,
            itemData,
            this,
            this,
            clickInstallingDlgFlow,
        )
    }
}

/**
 * The form DispatchCallback launches in the order-game holder's scope (the 15:20 task-class form):
 * runs clickFlow; the trailing continuation the Java caller passes is unused.
 */
class ClickFlowCoroutine(
    private val button: AppInstallButton,
    private val itemData: ItemInfo,
    private val holder: AppCardViewHolder2,
    private val clickInstallingDlgFlow: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = button.clickFlow(itemData, holder, clickInstallingDlgFlow)
}
