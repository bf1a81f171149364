package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Launched by BindButtonAction for an app-service card's button; the trailing continuation of the
// Java caller is unused. The click goes to the holder's app-service handler, jumpToAppService.
class ClickEventCollector(
    val button: AppInstallButton,
    val clickHandler: RecomBaseViewHolder,
    val data: AppServiceItemData,
    val position: Int,
    val pageName: String,
    val type: Int,
    val reserved: Int?,
    val tag: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Suspends for as long as the button's click flow emits; each click type string it emits
        // reaches the handler, and other events are dropped.
        button.clickEventFlow.collect {
            when (it) { //监听是否是点击事件
                is String -> {
                    RecomBaseViewHolder.jumpToAppService(data, position, pageName, type, reserved, it, tag)
                }

                else -> {}
            }
        }
    }
}
