package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Asks for a row's second recommendation (used by HotSearchViewHolder3.launchSecRecJob; the
 * conditions and request are HotSearchViewHolder.requestSecRec's): only on a parent list page,
 * when none is showing yet, for click reasons 10, 12 or 27, for a row that is not itself a second
 * recommendation, and when the list has a secRecModel. The request names the row's app and goes to
 * the holder's HotSearchViewModel.
 */
class SecRecRefresh(
    private val holder: HotSearchViewHolder3,
    private val info: IHotSearchInfo,
    private val hotSearch: IHotSearch?,
    private val reason: String?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val wanted = HotSearchRecController.isParentListPage(hotSearch?.hotAbStyle) &&
            !info.showSecRecItem &&
            reason in setOf("10", "12", "27") &&
            info.isSecRecItem != true &&
            hotSearch?.secRecModel != null
        LogUtils.i(holder.logTag, "secRec reason:$reason style:${hotSearch?.hotAbStyle} showing:${info.showSecRecItem}")
        if (!wanted) return
        val (name, pName) = when (info) {
            is HotSearchAppInfoClient -> info.appInfo.name to info.appInfo.pName
            is HotSearchWordClient -> info.item.name to info.item.packageName
            else -> info.appInfo.name to info.appInfo.pName
        }
        holder.viewModel.launchTask(
            HotSearchReq(appName = name, pkName = pName, secRecFromClient = hotSearch, secRecFromInfo = info)
        )
    }
}
