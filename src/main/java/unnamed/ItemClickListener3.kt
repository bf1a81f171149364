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

// One listener shared by several item views; kind selects which click handler runs.
class ItemClickListener3 : View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the top app card, 1 for a photo result, 2 for an ad
     * item, and any other value for a recovery app item. The meaning of first to sixth depends on
     * it.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val position: Int
    val sixth: Any?

    constructor(
        position: Int, data: TopCardAppBaseData, app: TopCardVos, appData: TopCardAppData,
        holder: TopAppCardIconStyleViewHolder, button: AppInstallButton, packageName: String
    ) {
        kind = 0
        first = app
        second = holder
        third = data
        fourth = button
        fifth = appData
        this.position = position
        sixth = packageName
    }

    /**
     * Used for kind 2 and the remaining kinds; the argument order must match the casts in the
     * chosen branch of onClick, or the click throws a ClassCastException.
     */
    constructor(
        first: Any?, second: Any?, third: Any?, fourth: Any?,
        position: Int, fifth: Any?, sixth: ViewGroup?, kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.position = position
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * For kind 1, sixth holds the photo file path, which may be null.
     */
    constructor(
        str: String?, type: String,
        photosResultView: PhotosResultView,
        position: Int, list: List<*>, allPrimaryId: String, data: LocalCommonData?
    ) {
        kind = 1
        sixth = str
        first = type
        second = photosResultView
        this.position = position
        third = list
        fourth = allPrimaryId
        fifth = data
    }

    /**
     * Every branch pairs the instrumentation enter call with an exit call on each return path,
     * including early returns.
     */
    override fun onClick(view: View) {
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
                holder.onItemClick(holder.bindingAdapterPosition)
                // The click task runs in the holder's scope while the game tracking below goes on
                // without waiting for it.
                holder.launch {
                    TopAppCardClickTask.execute(button, data, app, holder, appData, position, packageName)
                }
                // Game-center tracking fires only for game data not served by the Honor market.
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

            1 -> {
                val str = sixth as String?
                val type = first as String
                val photosResultView = second as PhotosResultView
                val list = third as List<*>
                val allPrimaryId = fourth as String
                val data = fifth as LocalCommonData?
                NBSActionInstrumentation.onClickEventEnter(view)
                // A true result is treated as a repeated click and ends handling before any report
                // is made.
                if (ClickThrottle.allowClick(view, false)) {
                    LogUtils.i("PhotosResultView", "setImageViewOnClick, isDoubleClick")
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }
                var count = list.size
                val floorPosition =
                    photosResultView.searchResultData?.floorPosition?.toString() ?: "-1"
                val index = this.position.toString()
                LocalTagStoreHolder.reportClick(photosResultView.pageName, "18", floorPosition, index)
                val tracker = Tracking.instance
                tracker.report(
                    "881301108", LinkedHashMap<String, String>().apply {
                        put("tp_id", photosResultView.tpId)
                        photosResultView.subTpId?.let {
                            put("sub_tp_id", it)
                        }
                        put("floor_id", "18")
                        put(
                            "floor_pos",
                            photosResultView.searchResultData?.floorPosition?.toString() ?: "-1"
                        )
                        // The reported item count is capped at the view's maxCount; with 12 items
                        // and maxCount 8 it sends "8".
                        val item_count: String = if (count > photosResultView.maxCount) {
                            photosResultView.maxCount.toString()
                        } else {
                            count.toString()
                        }
                        put("item_count", item_count)
                        put("item_pos", index)
                        put("click_type", "0")
                        put("web_req_id", tracker.webReqId)
                    }
                )
                // A null path skips the gallery jump, but the click is still reported.
                if (str != null) {
                    val file = File(str)
                    // A file deleted since the results were shown gives a toast instead of opening
                    // the gallery.
                    if (!file.exists()) {
                        LogUtils.w("PhotosResultView", "file is not exists")
                        val string = photosResultView.context.getString(R.string.photo_has_delete)
                        ToastUtils2.show(1, string)
                        NBSActionInstrumentation.onClickEventExit()
                        return
                    }
                    LogUtils.i("PhotosResultView", "setImageViewOnClick, can jump")
                    // The cast requires a photo item here; other data types throw.
                    val primaryId = (data as PhotoItemData).primaryId
                    if (primaryId != null) {
                        count = list.size
                        val photosContent = ImageHeaderParserUtils.buildPhotosContent(
                            photosResultView.maxCount,
                            list
                        )
                        LogUtils.i(
                            "PhotosResultView", "setOnClickListener, type : "
                                    + type + " index : " + position + " count : "
                                    + count + " primaryId : " + primaryId
                        )
                        val context = photosResultView.context
                        ImageHeaderParserUtils.openGallery(
                            context,
                            type, allPrimaryId, primaryId, photosContent
                        )
                        // A gallery entry is added to search history only when the view is
                        // enabled.
                        if (photosResultView.enabled) {
                            SearchHistoryUtil.historyLazy.value.update(
                                HistoryBean(
                                    photosResultView.context.getString(R.string.gallery), "", true,
                                    "com.hihonor.photos", false, false, false, 12
                                )
                            )
                        }
                    }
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
                // A false result from the ad click handler hands the click to the clone root view
                // through a posted action.
                if (itemBinder.onAdItemClick(
                        view, data as AppItemData, btn, extendPressAdLayout, position,
                        itemBinder.pageId, searchResultData.subTpId
                    )
                ) {
                    NBSActionInstrumentation.onClickEventExit()
                } else {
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
                // The soft-item hide event is posted before the throttle check, so it is sent even
                // for a repeated click.
                AppSearchHelper.post(UiEventBus.current(), UiEvent("hideRecoveryAppItemSoft"))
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
                // Installed state is checked again at click time instead of trusting the cached
                // flag, which is updated below.
                val installed = AppUtils.isAppInstalled(appItemData.packageName)
                val context = itemBinder.context
                if (installed) {
                    LogUtils.i("RecoveryAppItemView", "RC1_isAppInstalled() is true")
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
                    val launchIntentForPackage = context.packageManager.getLaunchIntentForPackage(packageName)
                    launchIntentForPackage?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val cid = CidProvider.getInstance().getCid(packageName)
                    // The cid extras are added only when a non-empty cid exists for the package.
                    if (cid.length > 0) {
                        launchIntentForPackage?.putExtra("honor_cid", cid)
                        launchIntentForPackage?.putExtra("mode_name", "search_recovery")
                    }
                    // The intent's own URI is stored as an extra before the intent is launched by
                    // URI.
                    launchIntentForPackage?.let { it.putExtra("intent", it.toUri(0)) }
                    launchIntentForPackage?.toUri(0)?.let { AppLauncher.startByUri(context, it) }
                    // The open-app report uses source "8" when the button was clicked and "0" for
                    // the item itself.
                    itemBinder.reportOpenApp(
                        appItemData, if (id == R.id.btn) "8" else "0", position, "", "", subTpId
                    )
                } else {
                    LogUtils.i("RecoveryAppItemView", "RC1_isAppInstalled() is false")
                    // The item and button stay disabled and in the installing state until the
                    // install task finishes; if no lifecycle owner is found, the task never
                    // starts.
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
