package unnamed

import android.app.Activity
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils

/**
 * The click on a hot search app row (the row itself or its install button): the install button
 * handles it and the click type it returns is what the row reports.
 */
object Analytics {

    private const val TAG = "HotSearchAppClick"

    /**
     * Handles a click on a hot search app row and returns its click type ("9" when nothing but the
     * plain open applies). pageId is the page the click is reported for ("H00" home, "H48" the
     * aggregated page); autoDownload lets the button start the download itself (its page bit 4).
     * clickType is a type the caller already decided (e.g. "34"/"35" for auto download off Wi-Fi);
     * handled says the caller already ran the click's action, so only the type is returned.
     * onClickType receives the resulting type.
     */
    @JvmStatic
    suspend fun handleAppAction(
        activity: Activity,
        pageId: String,
        info: IHotSearchInfo?,
        button: AppInstallButton?,
        autoDownload: Boolean,
        onClickType: ((String) -> Unit)? = null,
        clickType: String? = null,
        handled: Boolean = false,
    ): String {
        val given = clickType ?: "9"
        if (info !is HotSearchAppInfoClient || button == null || handled) {
            LogUtils.i(TAG, "page=$pageId clickType=$given handled=$handled")
            onClickType?.invoke(given)
            return given
        }
        val appInfo = info.appInfo
        val params = linkedMapOf<String, Any>()
        params["pkgName"] = appInfo.pName ?: appInfo.appMarketLink?.pkgName ?: ""
        params["appMarketLink"] = appInfo.appMarketLink?.link ?: ""
        // Hot search rows open the market under the hot search scene.
        params["sceneType"] = "0113"
        params["pageId"] = pageId
        if (appInfo.adRecommend == true) {
            @Suppress("UNCHECKED_CAST")
            HotSearchController.putTrackingUrls(appInfo.trackingURL, params as MutableMap<String, in String>)
        }
        var pageBits = 0
        if (autoDownload) pageBits = pageBits or 4
        if (appInfo.orderInfo != null) pageBits = pageBits or 8
        val buttonType = button.handleClick(activity, params, pageBits, false)
        val result = if (buttonType == "9" && given != "9") given else buttonType
        LogUtils.i(TAG, "page=$pageId clickType=$result")
        onClickType?.invoke(result)
        return result
    }
}
