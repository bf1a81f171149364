// ActionDispatchFunctionLibraryCopies.kt: branches 1, 2, 8 and the default of ActionDispatchFunction
// (same package), unchanged, kept out of the build (build-excludes.txt). Only
// HotAppPreorderViewHolder creates the function (branch 5; AppCardBinder branch 6; FeedLoader branch 0); no file creates
// these branches (the hot-search click report, the match cards' install buttons).
package unnamed

import android.view.Gravity
import androidx.paging.PagingSource.LoadResult
import android.view.View
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeedRsp
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.FeedNegFeedbackRecord
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed as FeedCard

/**
 * A one-argument function whose behaviour is picked by branch. Owner, payload and position are
 * captured at construction, and the invoke argument is supplied at call time. Every branch returns
 * Unit.
 */
class ActionDispatchFunctionLibraryCopies(
    val owner: Any?,
    val payload: Any?,
    val position: Int,
    val branch: Int,
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        // Each branch casts owner, payload and input to the types it needs, so a branch used with
        // mismatched objects throws ClassCastException on its first call.
        return when (branch) {
            1 -> {
                val reporter = owner as HotSearchReporter
                val hotSearchInfo = payload as IHotSearchInfo
                val clickType = input as String
                // The position is passed as a string (4 becomes "4"), and the click type is the
                // invoke argument.
                reporter.requestClickReport(hotSearchInfo, position.toString(), clickType, reporter.pageName)
                Unit
            }

            2 -> {
                val holder = owner as HotAppPreorderHolder
                val hotSearchInfo = payload as IHotSearchInfo
                val button = input as AppInstallButton
                val isPreorder = holder.isPreorder
                // Preorder holders mark the button with module "1", all others with "10".
                button.moduleName = if (isPreorder) "1" else "10"
                if (isPreorder) {
                    // For a preorder item the result shows as done when the order status is 2.
                    // Otherwise it shows as done when the item's order status string is "1". A
                    // null order info gives false through the safe call.
                    button.showPreorderResult(null, hotSearchInfo.appInfo.orderInfo?.status == 2)
                } else {
                    button.showPreorderResult(null, hotSearchInfo.item.appInfo?.orderStatus == "1")
                }
                button.pkgName = if (isPreorder) hotSearchInfo.appInfo.pName else hotSearchInfo.item.packageName
                LogUtils.i("HotAppPreorderVH", "position: $position," + "pkgName: ${button.pkgName}")
                Unit
            }

            8 -> {
                val matchData = owner as MatchData
                val button = input as AppInstallButton
                // The owner is cast again to the app-shop item type, so this branch needs an
                // ExpAppShopItemData. The plain MatchData reference is still used for the report
                // parameters.
                val itemData = matchData as ExpAppShopItemData
                button.pkgName = itemData.appInfo?.pkgName
                // Order games get work mode 1 and keep their current appType. Other apps get
                // appType "11" and work mode 0. A null appInfo counts as not an order game.
                if (itemData.appInfo?.isOrderGame == true) {
                    button.workMode = 1
                } else {
                    button.appType = "11"
                    button.workMode = 0
                }
                button.moduleName = "4"
                // A missing version code becomes 0.
                button.targetVersion = itemData.appInfo?.verCode ?: 0
                button.allowDldWhenMonet = false
                button.dldParams = MatchReportHelper.buildReportParams(matchData, position)
                button.installProxy = 0
                button.percentage.gravity = Gravity.CENTER
                Unit
            }

            else -> {
                // Any branch value other than 1, 2 and 8 lands here. It does the same setup as
                // branch 8, but reads packageName and versionCode from an ExpGameCenterItemData's
                // gameInfo instead of appInfo.
                val matchData = owner as MatchData
                val button = input as AppInstallButton
                val itemData = matchData as ExpGameCenterItemData
                button.pkgName = itemData.gameInfo?.packageName
                if (itemData.gameInfo?.isOrderGame == true) {
                    button.workMode = 1
                } else {
                    button.appType = "11"
                    button.workMode = 0
                }
                button.moduleName = "4"
                button.targetVersion = itemData.gameInfo?.versionCode ?: 0
                button.allowDldWhenMonet = false
                button.dldParams = MatchReportHelper.buildReportParams(matchData, position)
                button.installProxy = 0
                button.percentage.gravity = Gravity.CENTER
                Unit
            }
        }
    }
}
