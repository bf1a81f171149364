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
 * Single function object that dispatches on branch: owner, payload and position are fixed at
 * construction, input varies per call. Each branch casts these to its own types, so a mismatched
 * branch throws ClassCastException. Every branch returns Unit.
 */
class ActionDispatchFunction(
    val owner: Any?,
    val payload: Any?,
    val position: Int,
    val branch: Int,
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        return when (branch) {
            3 -> {
                val holder = owner as HotSearchViewHolder3
                val hotSearchInfo = payload as IHotSearchInfo
                val clickType = input as String
                holder.reportButtonClick(hotSearchInfo, position.toString(), clickType, holder.installButton)
                Unit
            }

            4 -> {
                val hotSearchInfo = owner as IHotSearchInfo
                val button = input as AppInstallButton
                button.moduleName = "1"
                button.showPreorderResult(
                    null,
                    hotSearchInfo.appInfo.orderInfo?.status == 2,
                )
                button.pkgName = hotSearchInfo.appInfo.pName
                LogUtils.i("HotAppIconPreorderVH", "position: $position," + "pkgName: ${button.pkgName}")
                Unit
            }

            5 -> {
                // Same rules as the HotAppPreorderHolder branch, applied to
                // HotAppPreorderViewHolder.
                val holder = owner as HotAppPreorderViewHolder
                val hotSearchInfo = payload as IHotSearchInfo
                val button = input as AppInstallButton
                val isPreorder = holder.isPreorder
                button.moduleName = if (isPreorder) "1" else "10"
                if (isPreorder) {
                    button.showPreorderResult(null, hotSearchInfo.appInfo.orderInfo?.status == 2)
                } else {
                    button.showPreorderResult(null, hotSearchInfo.item.appInfo?.orderStatus == "1")
                }
                button.pkgName = if (isPreorder) hotSearchInfo.appInfo.pName else hotSearchInfo.item.packageName
                LogUtils.i("HotAppPreorderVH", "position: $position," + "pkgName: ${button.pkgName}")
                Unit
            }

            6 -> {
                val binder = owner as AppCardBinder
                val appData = payload as AppCardData
                val button = input as AppInstallButton
                // The button is hidden with INVISIBLE rather than GONE when it uses its default
                // visibility, so it still keeps its layout space.
                button.defVisibility = View.INVISIBLE
                button.workMode = 0
                button.moduleName = binder.moduleName
                button.appType = "11"
                val cardVos = appData.cardVos
                val pkgName = cardVos.pkgName()
                LogUtils.i("SecRecAppCardIconStyleVH", "position: $position," + "pkgName: $pkgName")
                button.pkgName = pkgName
                // A missing version code becomes -1 here.
                button.targetVersion = cardVos.verCode ?: -1
                @Suppress("UNCHECKED_CAST")
                button.dldParams = binder.buildAdReportParams(appData, position) as Map<String, Any>
                button.directAdApp = cardVos.isDirectAdAppData ?: false
                button.setInstallProxy(0)
                // Direct-ad jump parameters are set only for direct-ad apps. Other apps keep
                // whatever value the button already held.
                if (button.directAdApp) {
                    val appPkgName = cardVos.pkgName()
                    val deeplink = cardVos.appCard?.deeplink
                    val landingPageUrl = cardVos.appCard?.landingPageUrl
                    // A missing request nonce becomes an empty string, both in the track info and
                    // in the jump parameters.
                    val appTrackInfo = cardVos.appCard?.toTrackAppInfo(appData.itemInfo.secCardData?.reqNonce ?: "", cardVos.changeIdx, cardVos.sourcePkgName, cardVos.linkType)
                    val reqNonce = appData.itemInfo.secCardData?.reqNonce ?: ""
                    // The recommended position depends on the module name set on the button above,
                    // so the module name must be assigned first.
                    val recommendedPosition = PageCodes.resolvePageCode(button.moduleName, cardVos.isNewResultPg, false)
                    val adParams = AppLog.buildPositionInfo(null, position, recommendedPosition, 1)
                    button.directAdJumpParams =
                        DirectAdJumpParams("H02", "result_page", appPkgName, deeplink, landingPageUrl, appTrackInfo, reqNonce, adParams)
                }
                button.setAllowDldWhenMonet(false)
                Unit
            }

            7 -> {
                val holder = owner as ResultAppTagViewHolder
                val itemInfo = payload as ItemInfo
                holder.showAppRecoCard(itemInfo, position, "")
                Unit
            }

            else -> Unit
        }
    }
}
