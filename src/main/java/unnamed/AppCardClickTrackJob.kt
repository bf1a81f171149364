/*
 * Handles a click on a recommended app card. It first starts the install through the holder's
 * download button. It then reports the click only when the version check says the card's version
 * code is outdated for the package, or when the card is direct ad data. The report carries
 * tracking info built from the app card and the card data's request nonce. Each value the report
 * needs stops the job silently when it is missing.
 */
package unnamed

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo

class AppCardClickTrackJob(
    private val holder: SecRecAppCardViewHolder,
    private val bindParams: AppCardData,
    private val position: Int,
    private val card: CardVos,
) {

    suspend fun run() {
        val trackTag: String? =
            holder.startInstallAndReport(
                bindParams,
                position,
                card,
                holder.downloadButton,
                true,
            )
        val pkgName = card.pkgName()
        // Neither condition holding ends the job after the install step. A card that is not
        // outdated and not direct ad data is never reported.
        if (!PackageUtils.isVersionOutdated(card.verCode, pkgName) &&
            card.isDirectAdAppData != true
        ) {
            return
        }
        // Any of these three null values, or a null conversion below, skips the report. The
        // install has already started by then.
        val appRecommendCardRsp = bindParams.info.secCardData ?: return
        val requestId = appRecommendCardRsp.reqNonce ?: return
        val appCard = card.appCard ?: return
        val trackingAppInfo =
            appCard
                .toTrackAppInfo(
                    reqId = requestId,
                    changeIndex = card.changeIdx,
                    secPackageName = card.sourcePkgName,
                    linkType = card.linkType,
                )
        trackingAppInfo ?: return
        card
            .appCard
            ?.trackingURL
            ?.clicks
        // In trackItemClick's order (as SecRecAppCardIconStyleVh passes them): the view's tag, the ad
        // position, the tab (the 1-based position), the click type (the install step's result).
        holder.trackItemClick(
            trackingAppInfo,
            holder.itemView.getTag(R.id.appItem),
            0,
            position + 1,
            trackTag.orEmpty(),
            holder.moduleName,
            card.isNewResultPg,
        )
    }
}
