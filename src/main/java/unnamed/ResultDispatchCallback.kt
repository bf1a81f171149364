/*
 * Dispatches one function-typed callback to many unrelated handlers. The constructor fixes
 * caseIndex, owner and extra, and each invoke call uses caseIndex to pick a branch that casts
 * owner, extra and the argument p1 to that branch's own types. The branches pass a flag to
 * handleScrollHide, refresh an app suggestion card, rebind feed covers, and start downloads
 * through HomeViewModel2. Others configure an AppInstallButton, compute a list's drawable area,
 * close the keyboard, handle YOYO options taps, start the NBSAppAgent or forward an open failure.
 * No state changes between calls, and only kinds 15 and 16 return something other than Unit.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.obs.cos.data.model.DownloadRequest
import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.appinstaller.entity.AdAppReport
import com.hihonor.search.appinstaller.entity.ReportUrlConfig
import com.hihonor.search.appinstaller.proxy.honorappmarket.dldstate.AutoOpenGameData
import com.hihonor.search.feature.aiso.AisoResultFragment
import com.hihonor.search.feature.aiso.data.model.AisoLLM
import com.hihonor.search.feature.aiso.dialog.AiThenAskDialog
import com.hihonor.search.feature.aiso.dldmanager.AiSoDldManagerActivity
import com.hihonor.search.feature.aiso.view.CrossFileDldButton
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg
import com.hihonor.search.feature.mainpage.data.remote.model.Function
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.presentation.base.BaseFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultWebFragment
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView
import com.hihonor.search.feature.mainpage.presentation.view.ResultRecyclerView
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment
import com.hihonor.search.feature.setting.YOYOAiOptionsActivity
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.NBSAppAgent
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One callback type serves many unrelated call sites: caseIndex picks the branch, and owner and
 * extra must have the exact types that branch casts them to, or invoke throws ClassCastException.
 * The tree creates kinds 4, 5, 6, 8, 9, 10, 11, 17, 18 and 20 (14 only in HomeFragmentCallback2, which no
 * file creates). Kinds 15, 16, 21 and 22 have no creator either but stay; the other uncreated branches
 * stand unchanged in ResultDispatchCallbackLibraryCopies.kt, so their indexes do nothing here.
 */
class ResultDispatchCallback(
    val caseIndex: Int,
    val owner: Any?,
    val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Every cast below is unchecked against caseIndex, so p1 must also match the branch, for
     * example Boolean for 4, 5 and 17, and String for 8, 9, 10 and 18.
     */
    override fun invoke(p1: Any?): Any? {
        // The branches are independent. An index with no branch falls to else and returns Unit
        // with no effect.
        when (caseIndex) {
            // Kinds 4 and 5 differ only in the RecyclerView subtype cast from extra. The owner
            // fragment is cast and used as the receiver, but the call goes to the view.
            4 -> {
                (owner as BaseFragment).run {
                    val recyclerView = extra as HomeAndMatchRecyclerView
                    val isPad = p1 as Boolean
                    recyclerView.handleScrollHide(isPad)
                }
            }

            5 -> {
                (owner as BaseFragment).run {
                    val recyclerView = extra as ResultRecyclerView
                    val isPad = p1 as Boolean
                    recyclerView.handleScrollHide(isPad)
                }
            }

            6 -> {
                // The owner adapter is read only for its payload's styleCode. The card views come
                // from extra.
                val aisoFloorAdapter = owner as AppSuggestAdapter
                val holder = extra as ItemAppSugBinding
                val apps = p1 as List<*>
                // Only the list's size is checked here. Elements that are not SuggestData are
                // dropped from the adapter data but still count toward apps.size below.
                if (apps.isNotEmpty()) {
                    // The new list goes to the inner app list's adapter (the one convert sets).
                    (holder.rvApp.adapter as? AppCardAdapter)?.setData(apps.filterIsInstance<SuggestData>().toMutableList())
                    val tag = (aisoFloorAdapter.payload as ActivePageCfg.AppSuggest?)?.styleCode
                    // The expand control shows only when there are more apps than maxCount, and
                    // never for the "suggestion_1002" style. An empty list leaves the view as it
                    // was.
                    // maxCount: one row of the grid, the display count convert uses as span count.
                    val isShow = tag != "suggestion_1002" && apps.size > AppSuggestProvider.getDisplayCount()
                    holder.btnExpandFold.visibility = if (isShow) View.VISIBLE else View.GONE
                }
            }

            8 -> {
                // Kinds 8 and 9 share the same rebinding rule and differ only in which binding
                // supplies the background and cover image views.
                val aisoFloorAdapter = owner as HomeFeedItemHolder
                val holder = extra as AdVideoViewHolder2
                val url = p1 as String
                // Mask 12: no container and the default (16:9) shape, with this url as the cover.
                if (!url.isBlank() && url != aisoFloorAdapter.feed?.coverUrl()) {
                    HomeFeedItemHolder.bindCover(aisoFloorAdapter, holder.ivBackground, holder.ivCover, null, false, url, 12)
                }
            }

            9 -> {
                val aisoFloorAdapter = owner as HomeFeedItemHolder
                val holder = extra as FeedSingleUpTextDownImgBinding
                val url = p1 as String
                if (!url.isBlank() && url != aisoFloorAdapter.feed?.coverUrl()) {
                    HomeFeedItemHolder.bindCover(aisoFloorAdapter, holder.backgroundImage, holder.coverImage, null, false, url, 12)
                }
            }

            10 -> {
                // The old result page's web tab download listener (ResultWebFragment), as kind 18.
                (owner as ResultWebFragment).run {
                    // The context must also be a ViewModelStoreOwner, because the cast inside the
                    // coroutine needs it to obtain HomeViewModel2.
                    val context = extra as Context
                    val downLoadUrl = p1 as String
                    LogUtils.i("ResultWebFragment", "onDownload downLoadUrl=%s", downLoadUrl)
                    // lifecycleScope belongs to the fragment, so the launched download request is
                    // cancelled if the fragment's lifecycle is destroyed first.
                    lifecycleScope.launch {
                        // A null third argument and an empty fourth argument are passed through
                        // unchanged to downloadFile.
                        ViewModelProvider(context as ViewModelStoreOwner).get(HomeViewModel2::class.java)
                            .downloadFile(context, downLoadUrl, null, "")
                    }
                }
            }

            11 -> {
                (owner as ItemInfo).run {
                    val selectedItemInfo = this
                    val holder = extra as ResultTagNormalAppPresenter
                    val btn = p1 as AppInstallButton
                    // The hot-search flag decides the data_from value "4" or "0". The same value
                    // feeds both the tracking info and the dldParams map below.
                    val hotSearchData = selectedItemInfo.isHotSearchData
                    // These fixed module and app type strings are set before pkgName, so the
                    // button is fully tagged before any install state is observed.
                    btn.moduleName = "12"
                    btn.appType = "11"
                    val pkgName = selectedItemInfo.appInfo?.pkgName
                    LogUtils.i("NormalAppViewHolder", "position: ${holder.position},pkgName: $pkgName")
                    btn.pkgName = pkgName
                    // A missing appInfo means the app is not treated as a direct ad app, and
                    // directAdJumpParams is then not touched on this button.
                    btn.directAdApp = selectedItemInfo.appInfo?.isDirectAdApp() ?: false
                    if (btn.directAdApp) {
                        val appInfo = selectedItemInfo.appInfo
                        val position = holder.position
                        val honor = selectedItemInfo.isHonor
                        // When appInfo is null, trackInfo stays null and reqId becomes the empty
                        // string, but the jump params are still built.
                        val trackInfo = if (appInfo != null) {
                            appInfo.toTrackAppInfo(
                                appInfo.reqId ?: "",
                                if (hotSearchData) "4" else "0",
                                honor
                            )
                        } else {
                            null
                        }
                        val reqId = appInfo?.reqId ?: ""
                        // The position passed is one-based. Holder position 0 is reported as 1.
                        val trackPosition = AppLog.buildPositionInfo(
                            null,
                            position + 1,
                            PageCodes.resolvePageCode("12", true, hotSearchData),
                            1
                        )
                        btn.directAdJumpParams = DirectAdJumpParams(
                            "H02",
                            "result_page",
                            appInfo?.pkgName,
                            appInfo?.deeplink,
                            appInfo?.landingPageUrl,
                            trackInfo,
                            reqId,
                            trackPosition
                        )
                    }
                    btn.setBtnMaxWidth(null)
                    // A missing verCode gives -1 as the target version.
                    btn.targetVersion = selectedItemInfo.appInfo?.verCode ?: -1
                    btn.pkgStrategy = selectedItemInfo.appInfo?.packageStrategy
                    val appInfo = selectedItemInfo.appInfo
                    val isHotSearch = selectedItemInfo.isHotSearchData
                    // LinkedHashMap keeps insertion order, so keys reach dldParams in the order
                    // they are added here.
                    val params = LinkedHashMap<String, Any>()
                    appInfo?.pkgChannel?.let {
                        params["pkgChannel"] = it
                    }
                    appInfo?.subChannel?.let {
                        params["subChannel"] = it
                    }
                    appInfo?.adAppReport?.let {
                        params["adAppReport"] = it
                    }
                    // This early put only fixes reqId's place in the order. The unconditional put
                    // two lines down always leaves the key present, with "" when reqId is absent.
                    appInfo?.reqId?.let {
                        params["reqId"] = it
                    }
                    params["adRecommend"] = appInfo?.adRecommend ?: false
                    params["reqId"] = appInfo?.reqId ?: ""
                    params["data_from"] = if (isHotSearch) "4" else "0"
                    // reportUrlConfig is added only when the tracking URL parses to a non-null
                    // config.
                    val config: ReportUrlConfig? = ViewFinder.parseReportUrlConfig(appInfo?.trackingURL)
                    if (config != null) {
                        params["reportUrlConfig"] = config
                    }
                    // The non-null check on introPic means the "" fallback applies only if the
                    // value changes between the check and the read.
                    if (appInfo?.introPic != null) {
                        params["intro_pic"] = appInfo.introPic ?: ""
                    }
                    btn.dldParams = params
                    // The install-state observation runs as a coroutine launched on the presenter,
                    // after every button property above has been set.
                    holder.launch {
                        holder.observeInstallState(btn, selectedItemInfo)
                    }
                }
            }

            // Kinds 15 and 16 return early with the area inside the insets' left and right and the
            // list's top and bottom padding. Example: width 1080, height 2000, insets left and
            // right 24, padding top 100 and bottom 50 gives Rect(24, 100, 1056, 1950), converted
            // to a RectF.
            15 -> {
                (owner as ScreenInsets).run {
                    val insets = this
                    (extra as RecyclerView).run {
                        return RectF(
                            Rect(
                                insets.left,
                                this.paddingTop,
                                width - insets.right,
                                height - this.paddingBottom
                            )
                        )
                    }
                }
            }

            16 -> {
                (owner as ScreenInsets).run {
                    val insets = this
                    (extra as ResultRecyclerView).run {
                        return RectF(
                            Rect(
                                insets.left,
                                this.paddingTop,
                                width - insets.right,
                                height - this.paddingBottom
                            )
                        )
                    }
                }
            }

            17 -> {
                // Nothing happens when the keyboard is not showing.
                val state = owner as AppState
                val activity = extra as Activity
                val isSoftShowing = p1 as Boolean
                LogUtils.i("AppInstallButton", "pkgName=${state.pkgName} softShowing=$isSoftShowing")
                if (isSoftShowing) {
                    // The keyboard is closed only from a HomeActivity that is at least RESUMED.
                    // Any other activity, or one that is paused or stopped, is left alone.
                    if (activity is HomeActivity && activity.lifecycle
                            .currentState.isAtLeast(Lifecycle.State.RESUMED)
                    ) {
                        AppSearchHelper.closeKeyboard(activity, ImeCloseParam("showTopAppNetHintDialog"))
                    }
                }
            }

            18 -> {
                // The web result's download listener (WebpageStrategy): the page's file goes to the
                // system download manager through the home view model, on the holder's scope.
                val strategy = owner as WebpageStrategy2
                val context = extra as Context
                val downLoadUrl = p1 as String
                LogUtils.i("WebpageStrategy", "onDownload downLoadUrl=%s", downLoadUrl)
                strategy.launch {
                    ViewModelProvider(context as ViewModelStoreOwner).get(HomeViewModel2::class.java)
                        .downloadFile(context, downLoadUrl, null, "")
                }
            }

            20 -> {
                val moreFuncParser = owner as YoyoOptionsAdapter
                val activity = extra as YOYOAiOptionsActivity
                val item = p1 as YoyoOptionsBean
                // itemId is nullable. A null id runs no action and sends no tracking event,
                // because both the action when and the model?.let are skipped.
                val model = item.itemId
                val context = moreFuncParser.context
                when (model) {
                    // Item 2 and any other id have no action, but they are still reported below
                    // with an empty menu type.
                    0 -> openAiHistory(activity, "H10", false)
                    1 -> CacheUtils.openAiPptWorks(context)
                    3 -> {
                        ServiceLocator2.getSettingNavigator().jumpTo("YOYOAiSearchSettingActivity", false, moreFuncParser.context, null,
                            Bundle().apply {
                                putString("tp_id", "H49")
                            })
                    }
                    4 -> {
                        // AI下载 - 跳转到「AI下载」页面
                        try {
                            val intent = Intent(context, AiSoDldManagerActivity::class.java)
                            // With a hosting activity found, the page is opened for a result with
                            // request code 1010101. Otherwise it is started directly from the
                            // context. Any throwable is only logged.
                            ActivityUtils.findActivity(context)
                                ?.run { startActivityForResult(intent, 1010101) }
                                ?: context.startActivity(intent)
                        } catch (e: Throwable) {
                            LogUtils.e("AiSoDldManager", "startAiSoDldManager", e)
                        }
                    }
                }
                model?.let {
                    // Only item 1 has a menu name. Every other id reports "".
                    val menuName = when (it) {
                        1 -> "ai_ppt_mg"
                        else -> ""
                    }
                    // Negative ids are not reported. Example: id 3 reports menu_name "" and
                    // menu_type "12" together with tp_id "H49".
                    if (it >= 0) {
                        val menuType = when (it) {
                            0 -> "9"
                            1 -> "8"
                            3 -> "12"
                            else -> ""
                        }
                        val params = linkedMapOf("tp_id" to "H49", "menu_name" to menuName)
                        params["menu_type"] = menuType
                        Tracking.tracker.report("881301109", params)
                    }
                }
            }

            21 -> {
                (owner as JSONObject).run {
                    val context = extra as Context
                    val host = p1 as String?
                    if (host != null && !host.isBlank()) NBSAppAgent.setLicenseKey(optString("app_id"))
                        .setRedirectHost(host).setHttpEnabled(false)
                        .setStartOption(optInt("app_start_options")).enableLogging(false)
                        .startInApplication(context)
                }
            }

            // This branch only casts and forwards, so owner must be the Intent, extra the Context
            // and p1 the Throwable.
            22 -> FileUtils3.onOpenFailed(owner as Intent, extra as Context, p1 as Throwable)

            else -> {}
        }
        // Every branch except the early returns in 15 and 16 ends here, so callers receive Unit.
        return Unit
    }

}
