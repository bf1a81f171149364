/*
 * Turns a preorder or exposure callback into updates on the item that was tapped or shown, with
 * the captured objects in first, second and third and their meaning chosen by kind. Preorder kinds
 * read a code from the TrackingResult, write the order status back into the item's data and then
 * refresh the install button through a coroutine in the page's lifecycle. Game items take their
 * code from cachedCode and app-shop items from retryCount, and in both a code of 0 means the order
 * succeeded. The exposure kind only adds fixed floor fields to the row's exposure map.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Shared two-argument callback; [kind] selects the handler: floor exposure, or one of the
 * preorder result handlers (6 and 7: an app card's game or app preorder). (Kind 0, a library's outline shape that no file creates, is in
 * ButtonActionCallbackLibraryCopies.)
 */
class ButtonActionCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : (Any?, Any?) -> Any? {

    /**
     * The install button shows the preorder's result (code 0: ordered) from a coroutine in the
     * lifecycle of the view's page; without one the button is not refreshed.
     */
    private fun showOrderResult(view: View, button: AppInstallButton, code: Int?) {
        Utils.findLifecycleOwner(view.context)?.lifecycleScope?.let {
            CoroutineLauncher.launch(it, null, null, InstallButtonUpdateCoroutine(button, code, null), 3)
        }
    }

    /**
     * Each branch casts the captured values to the types its kind expects, so building the
     * callback with a mismatched kind throws ClassCastException; p1 and p2 are the callback's own
     * arguments, which kind 1 ignores.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            1 -> {
                val holder = first as RecyclerView.ViewHolder
                val data = second as SearchResultData
                val floorStr = third as String
                val subTpId = data.subTpId ?: ""
                val datas = holder.itemView.findExposureView().exposureData()
                // With no exposure data on the row, or a null map from bindExposureData, no floor
                // fields are added.
                if (datas != null) {
                    val map = datas.bindExposureData(
                        "881301101",
                        data,
                        ExposureStatusHelper,
                        null,
                        null,
                        2,
                        257,
                        AppConfig.instance.swFloorExposurePixel
                    )
                    if (map != null) {
                        map["tp_id"] = "H02"
                        map["sub_tp_id"] = subTpId
                        map["floor_id"] = "29"
                        map["ai_local_type"] = "0"
                        map["floor_str"] = floorStr
                    }
                }
                Unit
            }
            2 -> {
                val data = first as ItemInfo
                val holder = second as GameTagPreorderViewHolder
                val button = third as AppInstallButton
                val result = p2 as TrackingResult
                val resultCode = result.cachedCode
                // A game's code 0 stores "1" as orderStatus; any other code, e.g. 5, stores "0".
                data.gameInfo?.orderStatus = if (resultCode != 0) "0" else "1"
                showOrderResult(holder.itemView, button, resultCode)
                LogUtils.i("GameTagPreorderViewHolder", result.toString())
                Unit
            }
            3 -> {
                val data = first as MatchData
                val context = second as Context
                val button = third as AppInstallButton
                val action = p1 as BusinessDbCacheUrl
                val result = p2 as TrackingResult
                // shared with the coroutine that refreshes the button
                val resultCode = Ref.ObjectRef<Int?>()
                // A MatchData that is neither subtype leaves the code null and changes no data,
                // but the button is still refreshed with that null code.
                if (data is ExpAppShopItemData) {
                    resultCode.element = result.retryCount
                    // For shop apps a retryCount of 0 sets status 2 and any other value sets 1.
                    data.appInfo?.orderInfo?.status = if (resultCode.element == 0) 2 else 1
                } else if (data is ExpGameCenterItemData) {
                    val gameCode = result.cachedCode
                    resultCode.element = gameCode
                    if (gameCode != 0) {
                        data.gameInfo?.mOrderStatus = 0
                        data.gameInfo?.orderStatus = "0"
                    } else {
                        data.gameInfo?.mOrderStatus = 1
                        data.gameInfo?.orderStatus = "1"
                    }
                }
                // This kind resolves the lifecycle owner from the context it captured rather than
                // from a holder's view.
                Utils.findLifecycleOwner(context)?.lifecycleScope?.let {
                    CoroutineLauncher.launch(it, null, null, InstallButtonUpdateCoroutine(button, resultCode.element, null), 3)
                }
                LogUtils.i("RecomBaseViewHolder", "$action,$result")
                Unit
            }
            4 -> {
                val data = first as ExpAppShopItemData
                val holder = second as ExpAppShopWithBtnVH
                val button = third as AppInstallButton
                val action = p1 as BusinessDbCacheUrl
                val result = p2 as TrackingResult
                val resultCode = result.retryCount
                data.appInfo?.orderInfo?.status = if (resultCode == 0) 2 else 1
                showOrderResult(holder.itemView, button, resultCode)
                LogUtils.i("ExpAppShopWithBtnVH", "$action,$result")
                Unit
            }
            6 -> {
                // A game card's preorder from the app-card holders (AppCardBinder.reportInstallClick).
                val data = first as AppCardData
                val holder = second as RecyclerView.ViewHolder
                val button = third as AppInstallButton
                val result = p2 as TrackingResult
                val resultCode = result.cachedCode
                // Only gameCard is updated; a null gameCard skips the write but the button is
                // still refreshed.
                data.cardVos.gameCard?.orderStatus = if (resultCode != 0) "0" else "1"
                showOrderResult(holder.itemView, button, resultCode)
                LogUtils.i("AppCardBinder", result.toString())
                Unit
            }
            7 -> {
                // An app card's preorder from the app-card holders: the market's code as for shop items.
                val data = first as AppCardData
                val holder = second as RecyclerView.ViewHolder
                val button = third as AppInstallButton
                val result = p2 as TrackingResult
                val resultCode = result.retryCount
                data.cardVos.appCard?.orderInfo?.status = if (resultCode == 0) 2 else 1
                showOrderResult(holder.itemView, button, resultCode)
                LogUtils.i("AppCardBinder", result.toString())
                Unit
            }
            else -> {
                // Every kind not matched above, including 0 and 5, falls into this game-center
                // branch; mOrderStatus and orderStatus are kept together, 1 and "1" for code 0 and
                // 0 and "0" otherwise.
                val data = first as ExpGameCenterItemData
                val holder = second as GameCenterWithBtnViewHolder
                val button = third as AppInstallButton
                val action = p1 as BusinessDbCacheUrl
                val result = p2 as TrackingResult
                val resultCode = result.cachedCode
                if (resultCode != 0) {
                    data.gameInfo?.mOrderStatus = 0
                    data.gameInfo?.orderStatus = "0"
                } else {
                    data.gameInfo?.mOrderStatus = 1
                    data.gameInfo?.orderStatus = "1"
                }
                showOrderResult(holder.itemView, button, resultCode)
                LogUtils.i("ExpGameCenterWithBtnVH", "$action,$result")
                Unit
            }
        }
    }
}
