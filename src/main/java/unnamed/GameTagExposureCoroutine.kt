package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.TagGameInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import org.json.JSONObject
import java.util.LinkedHashMap

internal suspend fun GameTagPreorderViewHolder.gameTagExposure(
    p: Int,
    itemData: ItemInfo,
    crossFragment: AppInstallButton,
    isEnable: Boolean,
    gameInfo1: TagGameInfo,
) {
    // Visibility is forced for this position before the click is handled, so the exposure is
    // recorded even without scrolling.
    val b = this.getExposureData(p)
    if (b != null) {
        this.exposureHelper?.forceExposureVisible(b)
    }
    // Items not flagged isHonor open the app-market download page read from the bundled asset and
    // report source "63".
    val letOrEmpty2 = if (!itemData.isHonor) {
        val readAssetsApp = JSONObject(
            FileUtils3.readAssetContent("hihonor/search_address.json"),
        ).getString("appmarket_download_url")
        // The activity may be null; then nothing is opened, but the click is still reported.
        val weakReference = this.context
        if (weakReference != null) {
            ActivityRouter.openWebDetail(
                weakReference,
                AdRequest(
                    url = readAssetsApp,
                    tpId = "006",
                    moduleName = "16"
                ),
            )
        }
        "63"
    } else {
        val weakReference = this.context
        val arrayMap = LinkedHashMap<String, Any>()
        val gameInfo2 = itemData.gameInfo
        val createDeeplink = gameInfo2?.deeplink
        // With no game info or deeplink the market link is an empty string rather than left out.
        arrayMap["appMarketLink"] = if (gameInfo2 == null || createDeeplink == null) {
            ""
        } else {
            UrlUtils.appendChannelParams(
                createDeeplink,
                true,
                UrlUtils.applyPageTracking(
                    false,
                    p,
                    gameInfo1.channelInfo,
                    "006",
                ),
                gameInfo1.extraJson,
                true,
            )
        }
        arrayMap["sceneType"] = "0111"
        val supportAutoDownLoad: Boolean = itemData.supportAutoDownLoad
        val hmsInstalled = AppConfig.instance.getInstallSwitch() == "1"
        // The install flag is a bit set: 4 for auto download, plus 8 when the install switch is
        // "1". For example, both set give 12.
        val autoDownLoad = if (supportAutoDownLoad) {
            4 + 0
        } else {
            0
        }
        val installFlag = if (hmsInstalled == true) {
            8 + autoDownLoad
        } else {
            autoDownLoad
        }
        crossFragment.handleClick(
            weakReference,
            arrayMap,
            installFlag,
            isEnable,
        )
    }
    val tagName = itemData.tagName
    val gameAppInfo = this.track
    gameAppInfo.trackGameClick(itemData, letOrEmpty2, p, tagName)
    // A source with no event ids is only logged; otherwise one event is reported for each id.
    val eventIds = ClickEventIds.eventIdMapper.invoke(letOrEmpty2) as Array<String>?
    if (eventIds == null) {
        LogUtils.i(
            "GameTagPreorderViewHolder",
            "eventIds = null",
        )
    } else {
        for (eventId in eventIds) {
            this.track.trackGameEvent(itemData, letOrEmpty2, p, eventId) { _, _ -> Unit } }
    }
}

/**
 * Coroutine body of GameTagPreorderViewHolder's row click (ClickDispatcher kind 16): runs
 * [gameTagExposure] for the clicked item (the trailing continuation of the Java caller is unused).
 */
class GameTagExposureCoroutine(
    val holder: GameTagPreorderViewHolder,
    val position: Int,
    val item: ItemInfo,
    val button: AppInstallButton,
    val isEnable: Boolean,
    val gameInfo: TagGameInfo,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        holder.gameTagExposure(position, item, button, isEnable, gameInfo)
    }
}
