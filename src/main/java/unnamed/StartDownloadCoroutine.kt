/*
 * Runs the download step of an app install click as a suspend function object that takes a
 * coroutine scope, so it can be started as a launch block. It first hands the click to the view
 * holder's handleAppClick, but only when the installer's proxy reports that a download is
 * possible. It then starts the install through the holder's installer in every case, with report
 * params built from the match data and position.
 */
package unnamed

import android.content.Context
import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps every value of the click, so the download can run later inside a coroutine.
 */
class StartDownloadCoroutine(
    private val holder: RecomBaseViewHolder,
    private val button: AppInstallButton,
    private val matchData: MatchData,
    private val context: Context,
    private val itemPosition: Int,
    private val itemType: Int,
    private val cardIndex: Int?,
    private val forceInstall: Boolean,
    private val clickType: String
) : suspend (CoroutineScope) -> Unit {
    /** The launch-block form AppInstallClickAction starts (the trailing continuation is unused). */
    constructor(
        holder: RecomBaseViewHolder, button: AppInstallButton, matchData: MatchData, context: Context, itemPosition: Int,
        itemType: Int, cardIndex: Int?, forceInstall: Boolean, clickType: String, @Suppress("UNUSED_PARAMETER") completion: Any?
    ) : this(holder, button, matchData, context, itemPosition, itemType, cardIndex, forceInstall, clickType)

    /**
     * The scope argument is not used here; the click handling always receives false for needReport.
     */
    override suspend operator fun invoke(scopeAwarePreference: CoroutineScope) {
        LogUtils.i("RecomBaseViewHolder", "startDownload")
        val appInstaller: AppInstaller = holder.appInstaller
        val isRegistered = appInstaller.appInstallerProxy.canDownload()
        // The button is set up only when the market can take a download, but the install below
        // starts in either case.
        if (isRegistered) {
            holder.handleAppClick(
                btnDownload = button,
                data = matchData,
                context = context,
                position = itemPosition,
                itemIndex = itemType,
                matchCount = cardIndex,
                needReport = false,
                isItemClick = forceInstall,
                isInstallIng = false
            )
        }
        // The built params are copied into a mutable map so that these two keys can be set;
        // wifiRequired is always false.
        val params = RecomBaseViewHolder.buildReportParams(
            matchData,
            itemPosition
        ).toMutableMap().apply {
            this["wifiRequired"] = false
            this["click_type"] = clickType
        }
        // The package name comes from the match data through RecommendCardHelper, and the session
        // entry and type are fixed at "4" and "11".
        holder.appInstaller.startInstall(
            pkgName = RecommendCardHelper.getPackageNameOf(matchData),
            params = params,
            sessionTaskEntry = "4",
            sessionType = "11"
        )
    }
}
