package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

private suspend fun AppInstallClickCollector(appInstallButton: AppInstallButton, appItemSearchMatchView: AppItemMatchView, appItemData: AppItemData, appNum: Int, matchNum: Int, jumpType: Int?, blockId: String?) {
    // Suspends while the flow emits. One AppLaunchCollector, built once from these arguments,
    // handles every click.
    appInstallButton.clickEventFlow.collect(collector = AppLaunchCollector(appItemSearchMatchView, appItemData, appNum, matchNum, jumpType, blockId, 1))
}

/**
 * The form BindButtonAction (the app kind) launches in the app match row's scope (the 15:20
 * task-class form): runs the collector above for that row's button; the trailing continuation the
 * Java caller passes is unused. Its own name: AppInstallClickCollector is the hot search app row's
 * collector class below, whose constructor takes other arguments.
 */
class AppItemMatchClickCollector(
    private val appInstallButton: AppInstallButton,
    private val appItemSearchMatchView: AppItemMatchView,
    private val appItemData: AppItemData,
    private val appNum: Int,
    private val matchNum: Int,
    private val jumpType: Int?,
    private val blockId: String?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        AppInstallClickCollector(appInstallButton, appItemSearchMatchView, appItemData, appNum, matchNum, jumpType, blockId)
}

/**
 * The hot search app row's button click handling (AppInfoViewHolder.onBindHook runs it on each
 * click the button emits, in the onEach form; the trailing continuation is unused): the row's
 * exposure is forced first, then the click type is reported as the row's button click
 * (reportButtonClick) at the row's shown position. A click without a type or a bound row ends here.
 */
class AppInstallClickCollector(
    private val holder: AppInfoViewHolder,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Any) -> Unit {
    override suspend fun invoke(clickType: Any) {
        val info = holder.searchInfo ?: return
        val type = clickType as? String ?: return
        holder.exposureData?.let { holder.exposureChecker?.forceExposure(it) }
        val position = HotSearchController.getShowItemPosition(holder.absoluteAdapterPosition, holder.hotSearch, info)
        holder.reportButtonClick(info, position.toString(), type, holder.installButton)
    }
}
