package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The app service row's button collector that BindButtonAction (kind 1) launches in the holder's
 * scope (the 15:20 task-class form): every click type the button emits goes to ItemEmitter kind 0,
 * which opens the service (RecomBaseViewHolder.jumpToAppService) and logs the tap. Written from its
 * caller; the trailing continuation the Java caller passes is unused.
 */
class ClickEventCollector(
    private val button: AppInstallButton,
    private val holder: AppServiceViewHolder,
    private val data: AppServiceItemData,
    private val position: Int,
    private val packageName: String,
    private val subPosition: Int,
    private val groupPosition: Int?,
    private val tag: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        button.clickEventFlow.collect(ItemEmitter(holder, data, position, packageName, subPosition, groupPosition, tag))
    }
}
