package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ActivityItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The activity row's button collector that BindButtonAction (kind 0) launches in the holder's
 * scope (the 15:20 task-class form); the trailing continuation the Java caller passes is unused.
 */
class AppInstallClickCollector4(
    private val button: AppInstallButton,
    private val handler: ActivityViewHolder,
    private val itemData: ActivityItemData,
    private val position: Int,
    private val subPosition: Int,
    private val cardIndex: Int?,
    private val tag: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as the click flow is collected; each click event is passed to an
     * AppLaunchCollector built with the item position, sub-position, card index and tag.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        button.clickEventFlow.collect(
            AppLaunchCollector(
                handler,
                itemData, position, subPosition, cardIndex, tag, 0
            )
        )
    }
}
