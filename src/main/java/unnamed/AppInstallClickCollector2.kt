package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun AppInstallClickCollector2(index: Int, mode: Int, data: ExpGameCenterItemData, callbacks: GameCenterWithBtnViewHolder, button: AppInstallButton, badge: Int?, iconUrl: String) {
            // Collection suspends until the flow ends or the caller cancels it, routing each
            // button event to its handler.
            button.clickEventFlow.collect {
              // The button emits its click type String; the holder's handleDownloadClick reports
              // it and starts a download, update or launch by that type (the app-shop holder's
              // sibling collector takes the same path).
              callbacks.handleDownloadClick(index, data, it as? String, button.context, index, mode, badge)
            }
          }

/**
 * The form GameButtonBinder launches for a download game's button (the 15:20 task-class form):
 * runs the collector above; the trailing continuation the Java caller passes is unused.
 */
class AppInstallClickCollector2(
    private val index: Int,
    private val mode: Int,
    private val data: ExpGameCenterItemData,
    private val callbacks: GameCenterWithBtnViewHolder,
    private val button: AppInstallButton,
    private val badge: Int?,
    private val iconUrl: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppInstallClickCollector2(index, mode, data, callbacks, button, badge, iconUrl)
}
