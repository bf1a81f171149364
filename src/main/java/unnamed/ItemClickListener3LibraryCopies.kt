// ItemClickListener3LibraryCopies.kt: kinds of ItemClickListener3 (same package), unchanged,
// kept out of the build (build-excludes.txt). Only PhotosResultView creates the listener (kind 1, the
// gallery opener); no file creates kind 0 (the top app card's click), kind 2 (a recovery app item's ad
// click) or the remaining kind (a recovery app item's click), and their creators (TopAppCardClickTask's,
// RecoveryAppItemBinder's) are not in the tree.
package unnamed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.adsdk.clone.CloneAdRootView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.data.remote.model.GameData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureLinearLayout
import com.hihonor.search.feature.mainpage.presentation.floor.view.PhotosResultView
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Holds up to six untyped slots plus a position and, on click, casts the slots back by kind to run
 * one of three click flows. Kind 0 logs the top card click, hands the holder its current adapter
 * position, starts the click task in the holder's scope and, for a game entry, sends a tracking
 * event. Kind 2 lets the binder handle an ad item click and posts an action to the ad root view
 * when the binder returns false. Any other kind opens an installed recovery app or starts its
 * install. Each flow is bracketed by the instrumentation enter and exit calls.
 */
class ItemClickListener3LibraryCopies : View.OnClickListener {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val position: Int
    /**
     * The type cast from sixth depends on kind: a package name for kind 0, the ad root view for
     * kind 2, the download button otherwise.
     */
    val sixth: Any?

    constructor(
        position: Int, data: TopCardAppBaseData, app: TopCardVos, appData: TopCardAppData,
        holder: TopAppCardIconStyleViewHolder, button: AppInstallButton, packageName: String
    ) {
        // Slot order here must match the casts in onClick's kind 0 branch; swapping two
        // assignments makes those casts throw ClassCastException.
        kind = 0
        first = app
        second = holder
        third = data
        fourth = button
        fifth = appData
        this.position = position
        sixth = packageName
    }

    constructor(
        first: Any?, second: Any?, third: Any?, fourth: Any?,
        position: Int, fifth: Any?, sixth: ViewGroup?, kind: Int
    ) {
        // The caller must fill the slots in the order the chosen branch casts them. Kind 2 reads
        // binder, data, button, layout, search result, root view; other kinds read data, the
        // BooleanRef, binder, search result, layout, button.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.position = position
        this.fifth = fifth
        this.sixth = sixth
    }

    override fun onClick(view: View) {
        // Only 0 and 2 are matched; every other value, including 1, runs the recovery app branch.
        when (kind) {
            0 -> {
                val app = first as TopCardVos
                val holder = second as TopAppCardIconStyleViewHolder
                val data = third as TopCardAppBaseData
                val button = fourth as AppInstallButton
                val appData = fifth as TopCardAppData
                val position = this.position
                val packageName = sixth as String
                NBSActionInstrumentation.onClickEventEnter(view)
                LogUtils.i("TopAppCardIconStyleViewHolder", "click " + app.getPkgName)
                // bindingAdapterPosition is read at click time, so it can differ from the position
                // stored when the listener was built, which the task and tracking below use.
                holder.onItemClick(holder.bindingAdapterPosition)
                // The task runs in a coroutine, so the tracking and the exit call below run
                // without waiting for it.
                holder.launch {
                    TopAppCardClickTask.execute(button, data, app, holder, appData, position, packageName)
                }
                // Tracking is sent only for a GameData entry whose isHonorMarket() is false.
                if (data is GameData && !data.isHonorMarket()) {
                    AdTrackerHub.track(
                        AppTrackingEvent("0", "31").apply {
                            trackingAppInfo = data.toTrackGameCenterInfo(
                                "0", app.topCardType, app.cardSource,
                                AppUtils.isAppInstalled("com.hihonor.appmarket")
                            )
                            urlParams = data.toUrlGameCenterParams(
                                "010", position, "40001", "4",
                                floorId = "63", isClick = true
                            )
                        }
                    )
                }
                NBSActionInstrumentation.onClickEventExit()
            }

            2 -> {
                val itemBinder = first as RecoveryAppItemBinder
                val data = second as LocalCommonData?
                val btn = third as HnDownloadButton
                val extendPressAdLayout = fourth as ExtendPressExposureLinearLayout
                val position = this.position
                val searchResultData = fifth as SearchResultData
                val cloneAdRootView = sixth as CloneAdRootView
                NBSActionInstrumentation.onClickEventEnter(view)
                // data must be a non-null AppItemData here, or the cast fails before the binder is
                // called.
                if (itemBinder.onAdItemClick(
                        view, data as AppItemData, btn, extendPressAdLayout, position,
                        itemBinder.pageId, searchResultData.subTpId
                    )
                ) {
                    NBSActionInstrumentation.onClickEventExit()
                } else {
                    // Runs only when onAdItemClick returns false; the action runs on a later pass
                    // of the root view's message queue.
                    cloneAdRootView.post(ViewPostAction(cloneAdRootView, 13))
                    NBSActionInstrumentation.onClickEventExit()
                }
            }

            else -> {
                val data = first as LocalCommonData?
                val isInstalled = second as Ref.BooleanRef
                val itemBinder = third as RecoveryAppItemBinder
                val searchResultData = fourth as SearchResultData
                val position = this.position
                val extendPressAdLayout = fifth as ExtendPressExposureLinearLayout
                val btn = sixth as HnDownloadButton
                NBSActionInstrumentation.onClickEventEnter(view)
                // This event is posted before the throttle check, so it goes out even for a click
                // that is then dropped.
                AppSearchHelper.post(UiEventBus.current(), UiEvent("hideRecoveryAppItemSoft"))
                // A true result is treated as a repeat click: it is logged and the click ends
                // here, before any report or launch.
                if (ClickThrottle.allowClick(view, true)) {
                    LogUtils.i("RecoveryAppItemView", "itemLocal, isDoubleClick")
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }
                val appItemData = data as AppItemData
                LogUtils.specialLog(
                    "RecoveryAppItemView",
                    "RC1_click recovery item view,pkgName = " + appItemData.packageName +
                            ",isInstalled=" + isInstalled.element
                )
                itemBinder.reportItemClick(searchResultData.floorPosition, position, appItemData.packageName)
                // The installed state is checked again at click time instead of trusting
                // isInstalled.element, which is set to true below when the app is found.
                val installed = AppUtils.isAppInstalled(appItemData.packageName)
                val context = itemBinder.context
                if (installed) {
                    LogUtils.i("RecoveryAppItemView", "RC1_isAppInstalled() is true")
                    // isInstalled is a shared Ref, so anyone else holding it sees the app as
                    // installed from now on.
                    isInstalled.element = true
                    extendPressAdLayout.isEnabled = true
                    btn.complete()
                    val id = view.id
                    val subTpId = searchResultData.subTpId
                    val packageName = appItemData.packageName
                    val title = appItemData.title
                    HistoryRecorder.recordAppClick(
                        itemBinder, title ?: "", packageName,
                        isApp = true, isLocal = true
                    )
                    LogUtils.i("RecoveryAppItemView", "RC1_click open app pkgName:" + packageName)
                    // This is null when the package has no launch activity. Every later step uses
                    // ?., so a null intent skips the launch, while the open is still reported.
                    val launchIntentForPackage = context.packageManager.getLaunchIntentForPackage(packageName)
                    launchIntentForPackage?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val cid = CidProvider.getInstance().getCid(packageName)
                    // The two extras are added only when the cid for the package is non-empty.
                    if (cid.length > 0) {
                        launchIntentForPackage?.putExtra("honor_cid", cid)
                        launchIntentForPackage?.putExtra("mode_name", "search_recovery")
                    }
                    // The intent's own URI is stored in an extra named "intent" first, so the
                    // second toUri call, whose result is passed to startByUri, is made on the
                    // intent carrying that extra.
                    launchIntentForPackage?.let { it.putExtra("intent", it.toUri(0)) }
                    launchIntentForPackage?.toUri(0)?.let { AppLauncher.startByUri(context, it) }
                    // The open is reported with "8" when the click came from the view with id
                    // R.id.btn, and with "0" for any other view.
                    itemBinder.reportOpenApp(
                        appItemData, if (id == R.id.btn) "8" else "0", position, "", "", subTpId
                    )
                } else {
                    LogUtils.i("RecoveryAppItemView", "RC1_isAppInstalled() is false")
                    // The layout is disabled and the button shows installing before the task
                    // starts. The install task is launched only when a lifecycle owner is found
                    // for the context.
                    extendPressAdLayout.isEnabled = false
                    btn.installing()
                    ContextUtils.findLifecycleOwner(context)?.lifecycleScope?.launch {
                        RecoveryInstallTask.execute(
                            isInstalled, itemBinder, data, btn, extendPressAdLayout,
                            view, position, searchResultData
                        )
                    }
                }
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }
}
