/*
 * Handles clicks on a top app card. Repeated clicks within 300 ms are dropped and the holder is
 * told which item was clicked. When the card data's market check returns true, the holder
 * refreshes the install button, and a preorder is reported only while preorder is enabled and the
 * button is not yet preordered. Otherwise an installed package is opened directly, or the download
 * page from a bundled config is shown, and the click is then tracked and reported.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard
import com.hihonor.search.feature.mainpage.data.remote.model.GameData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

class TopAppCardClickListener(
    private val packageName: String,
    private val holder: InstallHelper,
    private val cardData: TopCardAppBaseData,
    private val installButton: AppInstallButton?,
    private val appInfo: AppData2,
    private val topCard: TopCardVos
) : View.OnClickListener {
    /**
     * Each tracking call below uses the channel id chosen for the branch taken.
     */
    override fun onClick(v: View?) {
        LogUtils.i("TopAppCardIconStylePreorderViewHolder","click $packageName")
        if (ClickThrottle.isFastClick(300, holder.itemView)) {
            LogUtils.w("TopAppCardIconStylePreorderViewHolder", "onItemClick isFastClick")
            return
        }
        // Runs before either branch, so the item click is recorded even for the preorder path.
        holder.onItemClick(holder.bindingAdapterPosition)
        val isHonorMarket = cardData.isHonorMarket()
        if (isHonorMarket) {
            // The refresh runs in the holder's coroutine scope and does not block the preorder
            // check below.
            holder.launch {
                holder.refreshInstallButton(appInfo, installButton)
            }
            // An install button that is null makes this check false, so no preorder is reported.
            if (holder.preorderEnabled.value==true && installButton?.preOrdered == false){
                holder.reportPreorder(
                    appInfo.data,
                    appInfo.app,
                    installButton,"37", false
                )
            }
        } else {
            val ctPkgName = packageName
            val channelId: String
            // Installed packages get channel "0" and open through the install button; others get
            // "63" and open a web page.
            if (PackageUtils.isPackageInstalled(ctPkgName)) {
                channelId = "0"
                installButton?.jumpToApp(ctPkgName)
            } else {
                channelId = "63"
                val act: Activity? = holder.context.findActivity()
                // A true isNewResultPg selects "H29"; false or null selects "H02".
                val pageCd = topCard.isNewResultPg().let {
                    when (it) {
                        true -> "H29"
                        else -> "H02"
                    }
                }
                // The download URL is read from the "appmarket_download_url" key of an asset JSON
                // file on each click.
                val testUrl = JSONObject( FileUtils3.readAssetContent("hihonor/search_address.json")).getString("appmarket_download_url")

                val downloadUrl = testUrl
                // Without an enclosing activity no page opens, but tracking and reporting still
                // run.
                if (act != null) {
                    ActivityRouter.openWebDetail(
                        act,
                        AdRequest(
                            url = downloadUrl,
                            tpId = pageCd,
                            moduleName = "0"
                        )
                    )
                }
            }
            val rowNum: Int = appInfo.position
            // Application cards are tracked only when isGame() is true; GameData cards are always
            // tracked, with game-center parameters; any other card skips straight to the report.
            if (cardData is ApplicationCard && cardData.isGame() == true) {
                AdTrackerHub.track(AppTrackingEvent("0", "31").apply {
                    gameInfo = cardData.toGameTrackAppInfo(
                        reqId = topCard.getReqId(),
                        PackageUtils.isPackageInstalled("com.hihonor.appmarket")
                    )
                    val designId = "4"
                    urlParams = cardData.toUrlParams(
                        rowNum,bizType = "40001",design = designId
                        ,mutexId = channelId,eventId = eventId
                    )
                })
            } else if (cardData is GameData){
                AdTrackerHub.track(AppTrackingEvent("0", "31").apply {
                    gameInfo = cardData.toTrackGameCenterInfo(
                        "0",topCard.getTopCardType(),topCard.getCardSource(),
                        PackageUtils.isPackageInstalled("com.hihonor.appmarket")
                    )
                    urlParams = cardData.toUrlGameCenterParams(
                        cp = "010", rowNum,
                        "40001",design = "4"
                        ,mutexId = channelId,isClick = true
                    )
                })
            }
            // Sent for every non-market click, whether or not an event was tracked above.
            TopCardReport.report(topCard, channelId,rowNum)
        }
    }




}
