package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The rest of a top app card button's binding that ProgressClickHandler launches in the holder's
 * scope (used by that caller, as ClickFlowCoroutine binds the order-game button): each click of
 * the button goes to the holder's install click with the card's data. The trailing continuation the
 * Java caller passes is unused.
 */
class InstallButtonBindTask(
    private val button: AppInstallButton,
    private val useModule26: Boolean,
    private val appData: AppData2,
    private val position: Int,
    private val pageCallback: AppRecoViewModel,
    private val data: TopCardAppBaseData,
    private val app: TopCardVos,
    private val viewHolder: TopAppCardViewHolder,
    private val btnOrderBlue: AppInstallButton,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The click flow never completes; collection runs until the holder's scope is cancelled.
        button.clickEventFlow.collect {
            viewHolder.onInstallClick(appData, btnOrderBlue)
        }
    }
}
