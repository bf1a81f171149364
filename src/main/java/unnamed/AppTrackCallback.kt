package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.utils.LogUtils

/**
 * The order-tracking request's result for an app card's item (AppTrackingJob; [kind] 4 is the app
 * order, as ButtonActionCallback's kind 4 for the shop items): code 0 marks the app as ordered
 * (status 2, otherwise 1) and the holder's install button shows the result.
 */
class AppTrackCallback(
    private val kind: Int,
    private val item: ItemInfo,
    private val holder: AppCardViewHolder2,
) : (Any?, Any?) -> Any? {
    override fun invoke(request: Any?, response: Any?): Any? {
        val result = response as TrackingResult
        val resultCode = result.retryCount
        item.appInfo?.orderInfo?.status = if (resultCode == 0) 2 else 1
        val button = holder.installButton
        // Without a bound button or a page lifecycle the button is not refreshed; the status is set.
        if (button != null) {
            Utils.findLifecycleOwner(holder.itemView.context)?.lifecycleScope?.let {
                CoroutineLauncher.launch(it, null, null, InstallButtonUpdateCoroutine(button, resultCode, null), 3)
            }
        }
        LogUtils.i("OrderGameViewHolder", "$request,$result")
        return Unit
    }
}
