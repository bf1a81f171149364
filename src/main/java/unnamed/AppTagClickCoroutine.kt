/*
 * Handles a tap on an app tag in a result list. It first forces the item's exposure data to
 * visible, then performs a click action chosen by item kind and install state. Finally it records
 * a tag click and reports one event for each ID mapped from the resulting button type. The button
 * type string is the one value that links the click branch to the tracking calls.
 */
package unnamed

import android.app.Activity
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import java.util.LinkedHashMap
import org.json.JSONObject

class AppTagClickCoroutine(
    private val presenter: ResultTagHelper,
    private val position: Int,
    private val itemInfo: ItemInfo,
    private val installButton: AppInstallButton,
    private val activity: Activity?,
    private val index: Int,
    private val enabled: Boolean
) {
    suspend fun execute() {
        // 将当前位置的曝光数据强制置为可见
        val data = presenter.presenterRef?.get()?.getExposureData(position)
        // Exposure is forced only when the presenter reference is still alive and returns data for
        // this position; otherwise this step is skipped silently.
        if (data != null) {
            presenter.exposureHelper?.forceExposureVisible(data)
        }

        // 确定按钮类型并执行点击操作
        val buttonType: String
        // Items flagged isHonor go through the install button with a market link map; all other
        // items branch on whether the package is installed on the device.
        if (itemInfo.isHonor) {
            // 通过应用市场深链处理点击
            val appLink = LinkedHashMap<String, Any>().apply {
                // When gameInfo or its deeplink is null the link becomes an empty string, so the
                // map always holds both keys.
                put("appMarketLink", itemInfo.gameInfo?.deeplink?.let { deeplink ->
                    UrlUtils.appendChannelParams(
                        deeplink, true,
                        UrlUtils.applyPageTracking(false, position, itemInfo.gameInfo.channelInfo, "006"),
                        itemInfo.gameInfo.extraJson,
                        true
                    )
                } ?: "")
                put("sceneType", "0111")
            }
            // Here the button type is whatever handleClick returns, unlike the fixed codes set in
            // the other two branches.
            buttonType = installButton.handleClick(activity!!, appLink, index, enabled)
        } else {
            // 其他应用：按安装状态处理
            if (PackageUtils.isPackageInstalled(itemInfo.gameInfo?.packageName)) {
                // 应用已安装，启动应用
                installButton.jumpToApp(itemInfo.gameInfo?.packageName ?: "")
                buttonType = "0"
            } else {
                // 应用未安装，打开应用市场
                val assetContent = AssetUtils.readAssetContent("hihonor/search_address.json")
                // The download URL is read from a bundled asset on every tap for an uninstalled
                // app; getString throws if the key is absent.
                val downloadUrl = JSONObject(assetContent).getString("appmarket_download_url")
                // With a null activity nothing opens, yet the button type is still set and the
                // click is still tracked below.
                activity?.let { act ->
                    val req = AdRequest(
                        url = downloadUrl,
                        tpId = "006",
                        moduleName = "16",
                    )
                    ActivityRouter.openWebDetail(act, req)
                }
                buttonType = "63"
            }
        }

        val labelType = itemInfo.tagName
        presenter.trackTagClick(itemInfo, buttonType, position, labelType)

        // A null mapping ends execution after logging, but trackTagClick has already run by then,
        // so the tag click is recorded either way.
        val events = ClickEventIds.eventIdMapper.invoke(buttonType) as Array<String>?
        if (events == null) {
            LogUtils.i("ResultTagNormalAppPresenter", "eventIds = null")
            return
        }
        // One report is sent per mapped ID, all sharing the same item, button type and position.
        for (eventId in events) {
            presenter.reportEvent(itemInfo, buttonType, position, eventId, null)
        }
    }
}
