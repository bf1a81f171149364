/*
 * A single function object whose integer kind, fixed at construction, picks one of many unrelated
 * callback bodies. Each branch casts the captured target and the incoming argument to the types
 * that kind expects, so a caller must pair the kind with matching objects or the call throws
 * ClassCastException. Some branches act as equality predicates for filtering lists and one builds
 * a parameter map. Others handle dialogs, activities and adapter refreshes on configuration
 * change, and one pages through a recommendation card. The return value differs by kind (Boolean,
 * map, Unit or a branch's last expression), so each caller must know which kind it built.
 */
package unnamed

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.obs.cos.data.model.DownloadInfo
import com.hihonor.obs.crossdevice.data.Cmd
import com.hihonor.obs.crossdevice.data.CmdWithSession
import com.hihonor.search.HnSearchApplication
import com.hihonor.search.appinstaller.tasksp.TaskSpEntity
import com.hihonor.search.common.contract.setting.SwitchesManager
import com.hihonor.search.feature.aiso.data.model.AisoLLM
import com.hihonor.search.feature.aiso.dialog.AiSoLLmDialog
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity
import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.WebAiSoNoticeFragment
import com.hihonor.search.feature.mainpage.presentation.floor.topcard.TopCardAdapter
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.privacyprotocol.presentation.ui.PrivacyDefaultActivity
import com.hihonor.search.feature.resultpage.domain.model.ResultModel
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.MainScope
import org.json.JSONObject

/**
 * Holds the object a callback acts on and the kind that selects the branch; implementing (Any?) ->
 * Any? lets one instance stand in wherever a one-argument lambda is expected.
 */
class LayoutCallback(val target: Any?, val type: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // Any type without a branch here falls to the else branch, so an unknown type is treated as
        // the HomeFeedsViewModel case. (Kinds no file creates are in LayoutCallbackLibraryCopies.)
        return when (type) {
            0 -> {
                // Predicate: true when the argument is the same download task as the target,
                // compared by taskId only.
                target as DownloadInfo
                (arg as DownloadInfo).taskId == target.taskId
            }

            2 -> {
                val currentCmd = target as Cmd?
                val cmd = (arg as CmdWithSession).cmd
                // When the target is null, currentCmd?.sessionId is null, so the result is true
                // only for a command whose sessionId also equals null.
                val result = cmd.sessionId == currentCmd?.sessionId
                Logger.info("HonorMagicLink", "uploadCmdList removeIf $result ,$arg")
                result
            }

            3 -> {
                target as HnSearchApplication
                arg as String
                // LinkedHashMap keeps insertion order, so the keys come out as recommendedswitch,
                // iplanswitch, gaid (when added), honor_oaid, userId, mode_type.
                val map = LinkedHashMap<String, String>()
                SwitchesManager.getInstance()
                val recommendEnabled = SwitchesManager.getInstance().isRecommendLike()
                // Whether the event id passed as arg is limited decides below whether device ids
                // and the user id may be filled.
                val limitedEvent = EventIdPolicy.isLimitedEvent(arg)
                map["recommendedswitch"] = if (recommendEnabled) "1" else "0"
                // iplanswitch reads the stored preference (default true) only under isDr1;
                // otherwise the key is present with an empty value.
                if (AreaControl.isDr1()) {
                    map["iplanswitch"] = if (SharePrefUtil.getBooleanPref("improvementplan", true)) "1" else "0"
                } else {
                    map["iplanswitch"] = ""
                }
                // When isFeatureD is true the gaid key is left out of the map entirely rather than
                // set empty.
                if (!FeatureFlags2.isFeatureD()) {
                    // Example: recommendation on, limited event, device id not allowed gives an
                    // empty gaid; recommendation on and an unlimited event gives the real id.
                    if (recommendEnabled && (!limitedEvent || EventIdPolicy.isDeviceIdAllowed(arg))) {
                        map["gaid"] = AwarenessInstallChecker.getGaidInfo().id
                    } else {
                        map["gaid"] = ""
                    }
                }
                // honor_oaid is blanked when recommendation is off and either not Dr1 or the
                // improvement plan switch is off, or when a limited event lacks device-id
                // permission. Example: recommendation off, Dr1, plan on, unlimited event fills the
                // id.
                if ((!recommendEnabled && (!AreaControl.isDr1() || !SwitchesManager.getInstance().isImprovementPlan()))
                    || (limitedEvent && !EventIdPolicy.isDeviceIdAllowed(arg))
                ) {
                    map["honor_oaid"] = ""
                } else {
                    map["honor_oaid"] = AwarenessInstallChecker.getOaidInfo().id
                }
                // userId is blanked for every limited event, whatever the switches say.
                map["userId"] = if (!limitedEvent) AccountUtil.userId else ""
                // Primary mode is tested first, so if both mode flags were true the value would be
                // "1".
                map["mode_type"] = if (DeviceUtil2.isPrimaryMode) {
                    "1"
                } else if (DeviceUtil2.isSecondaryMode) {
                    "2"
                } else {
                    "0"
                }
                map
            }

            4 -> {
                // Predicate: matches a task entry by package name alone.
                target as TaskSpEntity
                (arg as TaskSpEntity).pkgName == target.pkgName
            }

            5 -> {
                target as AiSoProvider2
                arg as Boolean
                // Only a false argument reaches the dialog host; a true one does nothing here.
                if (!arg) {
                    target.dialogHost.onConfirmYoyoAiDialog(false)
                }
                Unit
            }

            6 -> {
                target as AiSoLLmDialog
                arg as AisoLLM?
                target.trackEvent("0", target.selectedLlmCode, arg?.llmCode ?: "", "19")
                target.initialSelection?.invoke(arg?.llmCode ?: "")
                target.dialog?.dismiss()
                Unit
            }

            7 -> {
                target as AiSoHomeActivity
                arg as AisoLLM?
                target.agentModeArgs = arg
                arg?.let {
                    AppConfigSwitch.AI_SHORTCUT_CACHE.putValue(
                        "key_switch_ai_llm_code",
                        it.llmCode ?: ""
                    )
                    target.binding.llmText.setText(it.llmName ?: "")
                }
                Unit
            }

            9 -> {
                target as BooleanHolder
                arg as String
                target.value = false
                // Clears the holder's flag and logs the message; the branch returns whatever the
                // log call returns.
                LogUtils.i("FeedNegFeedbackController", arg)
            }

            10 -> {
                target as GuideController
                arg as Boolean

                target.onGuideShown()
                val darkWord = GuideConfigStore.INSTANCE.getConfigItem("darkWord")
                // The dark-word guide is launched in the activity's lifecycle scope only when its
                // config exists and its showState is at most 1.
                if (darkWord == null || darkWord.showState > 1) {
                    LogUtils.i("GuideObserver", "darkWordConfig is null or already expose ${darkWord?.showState}")
                } else target.activity.lifecycleScope.launchSafely {
                    showDarkWordGuide(target.activity, darkWord)
                }
                LogUtils.i("GuideObserver", "showCornerMark")
                // Set before the top HomeActivity's search bar is refreshed below.
                CornerMarkState.pendingCornerMark = true
                (ActivityStack.getTopActivity() as? HomeActivity)?.let {
                    it.searchBar?.run {
                        setMoreView(moreView.visibility)
                        // The red dot is redrawn only while the more-popup is on screen.
                        if (morePopup?.isShowing == true) {
                            updateRedDotVisibility()
                        }
                    }
                }

                // cfgPoints exposure is reported once: the flag is set only after a report, and
                // only when the config item exists.
                if (CornerMarkState.shouldShowCornerMark() && !GuideConfigStore.cfgPointsExposed) {
                    GuideConfigStore.INSTANCE.getConfigItem("cfgPoints")?.let {
                        AnalyticsHolder.reportGuideExposure("H10", it.styleCode ?: "", "cfgPoints", "1")
                        GuideConfigStore.cfgPointsExposed = true
                    }
                }

                // Each bus channel receives a message equal to its own name.
                LiveEventBus.get("redDotHotList", String::class.java).post("redDotHotList")
                LiveEventBus.get("seeMoreRedDot", String::class.java).post("seeMoreRedDot")
                Unit
            }

            12 -> {
                target as HomeAnimActivity
                (arg as Throwable?)?.let {
                    LogUtils.e("HAA", it)
                    target.animVisible.value = true
                }
                Unit
            }

            13 -> {
                target as SearchController
                (arg as String).let {
                    // Text is written only when it differs from the current query. If searchBar is
                    // null, the query string is "null" and the safe call makes setText a no-op.
                    if (it != target.activity.searchBar?.getQuery().toString()) {
                        target.activity.searchBar?.getMEditText()?.setText(it)
                    }
                }
            }

            15 -> {
                target as AppCardAdapter
                (arg as EffectParams).run {
                    // Image load uses crop scaling, a fresh placeholder background for both
                    // loading and error, and no animation.
                    loadStyle = ScaleMode.CROP
                    placeholder(target.createPlaceholderBackground())
                    error(target.createPlaceholderBackground())
                    animate = false
                }
            }

            16 -> {
                target as HomeFeedExposureAdapter
                arg as Int
                // Removes the item at position arg; if that empties the list, the history view
                // model clears the stored history too.
                target.notifyItemRemoved(arg)
                target.items.removeAt(arg)
                if (target.items.isEmpty()) {
                    val viewModel = target.exposureLazy.value as HistoryViewModel
                    viewModel.clearHistory()
                }
                // The exposure recheck runs in a new MainScope, not in a lifecycle-bound scope.
                MainScope().launchSafely {
                    target.DelayedExposureCheck()
                }
                Unit
            }

            17 -> {
                target as VideoPlaybackPresenter
                arg as View

                // The long-press menu is the feed click handler's (HomeFeedsAdapter sets it).
                val playerCallback = target.feedPresenter
                val item = target.currentVideoHolder
                // Returns the menu call's result, or false when no presenter is set, as a
                // long-click listener's consumed flag.
                playerCallback?.showLongClickMenu(
                    item?.feed,
                    item?.itemView as ViewGroup?,
                    null
                ) ?: false
            }

            18 -> {
                target as PreviewAdapter
                arg as Configuration
                val itemCount: Int = target.items.size
                // Refreshes the last three items at most. Example: 5 items gives start 2, range 3;
                // 2 items gives start 0, range 2; 0 items notifies nothing.
                val start = if (itemCount > 3) itemCount - 3 else 0
                val range = if (start + 3 > itemCount) itemCount else 3
                if (range > 0) {
                    target.notifyItemRangeChanged(start, range)
                }
                Unit
            }

            20 -> {
                target as AssociateWordsItemAdapter

                // primaryTab is the tab with id 3 inside the first Tab model of the page, or null
                // when there is no Tab or no such id.
                target.primaryTab = (arg as PageData).run {
                    (items.firstOrNull { it is ResultModel.Tab } as? ResultModel.Tab)?.tabs
                }?.find { it.id == 3L }

                // secondaryTab is the tab with id 1 from the same Tab model, and reqTrack is
                // updated from that model's query; with no Tab, secondaryTab becomes null and
                // reqTrack keeps its old value.
                target.secondaryTab = arg.run {
                    items.firstOrNull { it is ResultModel.Tab }?.let {
                        it as ResultModel.Tab
                        target.reqTrack = it.query.bReqTrack
                        it.tabs?.find { it.id == 1L }
                    }
                }
            }

            22 -> {
                target as WebAiSoNoticeFragment
                arg as View
                // Clicks within an 800 throttle window under this key are ignored. getString
                // throws JSONException if the asset lacks web_aiso_privacy_url.
                if (ClickThrottle.shouldFire(800, "PrivacyDefaultActivity")) {
                    target.trackEvent("0", "59")
                    val intent = Intent()
                    intent.putExtra(
                        "intent_personal_url",
                        JSONObject(FileUtils3.readAssetContent("hihonor/search_address.json"))
                            .getString("web_aiso_privacy_url")
                    )
                    intent.setClass(target.requireActivity(), PrivacyDefaultActivity::class.java)
                    ActivityLauncher.startActivity(intent, target.requireActivity(), null)
                }
                Unit
            }

            24 -> {
                target as TopCardAdapter
                arg as Configuration
                // Compares the app list's span count (1 for a non-grid manager) with the expected
                // count: 1 when split is not allowed, 2 when it is. Example: a grid of 1 span with
                // split allowed mismatches, so item 0 is redrawn and the branch ends.
                target.topAppHolder?.run {
                    (binding as ItemTopCardAppBinding).appList.layoutManager.let {
                        if (it is GridLayoutManager) it.spanCount
                        else 1
                    }.let {
                        if (it != if (!DeviceUtil2.isSplitAllowed()) 1 else 2) {
                            target.notifyItemChanged(0)
                            return Unit
                        }
                    }
                }
                // Without a span mismatch, item 0 is redrawn only for layoutType 1.
                if (target.cardData.layoutType != 1) {
                    return Unit
                }
                target.notifyItemChanged(0)
            }

            25 -> {
                // The similar-apps card's state callback (TopAppCardDefStyleAdapter creates it with
                // the holder and 25): shows the next page of the card's apps (the same
                // page again when arg is false) and hides the change button without a next page.
                target as AppRecoViewHolder
                arg as Boolean
                val isRefresh = arg
                val adapter = target.binding.recoList.adapter as TopAppRecoAdapter
                val loadData = kotlin.runCatching {
                    val data = adapter.pageLoader
                    // A false argument rewinds to the current page: nextItemIndex returns to that
                    // page's first index and nextPageIndex steps back by one, not below 0, so the
                    // same page is rebuilt.
                    if (!isRefresh) {
                        data.sourceData.let {
                            it.nextItemIndex = it.firstItemIndex
                            it.nextPageIndex = kotlin.math.max(0, it.nextPageIndex - 1)
                        }
                    }
                    val pageData = ArrayList<CardVos>()
                    var pageStart = 0
                    // Fills up to pageSize items starting at nextItemIndex. Every item read
                    // advances the index, including skipped ones, so skipped ads are not offered
                    // again.
                    while (pageData.size < data.pageSize && data.sourceData.nextItemIndex < data.apps.size) {
                        val item = data.apps[data.sourceData.nextItemIndex++] as CardVos
                        item.changeIdx = data.sourceData.nextPageIndex
                        item.sourcePkgName = data.sourcePkgName
                        item.recTemplate = data.cardStyle
                        if (item.isAd) {
                            // Ad items are skipped in two cases: purpose 2 when the app is not
                            // installed (reported "26") and purpose 0 when it is installed
                            // (reported "12"). Games with other purposes pass.
                            if (item.isGame || item.appCard?.promotionPurpose == 2 || item.appCard?.promotionPurpose == 0) {
                                val isInstall = PackageUtils.isPackageInstalled(item.pkgName())
                                if (item.appCard?.promotionPurpose == 2 && !isInstall) {
                                    TopCardTracker.reportAppRecommendCard(
                                        data.moduleName, "26",
                                        item, data.sourceData.nextPageIndex, data.sourcePkgName, data.data.algoTraceId ?: ""
                                    )
                                    continue
                                }
                                if (item.appCard?.promotionPurpose == 0 && isInstall) {
                                    TopCardTracker.reportAppRecommendCard(
                                        data.moduleName, "12",
                                        item, data.sourceData.nextPageIndex, data.sourcePkgName, data.data.algoTraceId ?: ""
                                    )
                                    continue
                                }
                            }
                        }
                        if (pageData.isEmpty()) {
                            // The index was already incremented when the item was read, so minus
                            // one gives the first accepted item's position.
                            pageStart = data.sourceData.nextItemIndex - 1
                        }
                        pageData.add(item)
                    }

                    // A page is shown only with at least two items. A shorter page is not
                    // submitted, its items are reported as "41"/"39", and firstItemIndex stays
                    // unchanged.
                    if (pageData.size >= 2) {
                        data.sourceData.firstItemIndex = pageStart
                        adapter.submitList(pageData)
                        if (isRefresh) {
                            TopCardTracker.reportCardExposure(
                                "0",
                                data.sourceData.nextPageIndex, data
                            )
                        }
                    } else {
                        pageData.forEach {
                            TopCardTracker.reportAppRecommendCard(
                                data.moduleName,
                                if (it.appCard?.isGame == true) "41" else "39",
                                it, data.sourceData.nextPageIndex, data.sourcePkgName, data.data.algoTraceId ?: ""
                            )
                        }
                    }

                    // Example: 10 apps and a full page ending at nextItemIndex 8 leaves 2 unread,
                    // so hasNext is true; ending at 9 leaves 1, so it is false.
                    val hasNext = pageData.size >= 2 && data.apps.size - data.sourceData.nextItemIndex >= 2
                    if (!isRefresh && hasNext) {
                        TopCardTracker.reportCardExposure(
                            "1",
                            data.sourceData.nextPageIndex, data
                        )
                    } else if (!hasNext) {
                        TopCardTracker.reportCardExposure(
                            "7",
                            data.sourceData.nextPageIndex, data
                        )
                    }
                    // Page reports above use the page's own index; the leftover reports below
                    // already see the incremented one.
                    data.sourceData.nextPageIndex += 1
                    if (!hasNext) {
                        // With no next page, every unread app is reported, and entries that are
                        // not CardVos are skipped.
                        for (i in data.sourceData.nextItemIndex until data.apps.size) {
                            val item = data.apps.getOrNull(i) as? CardVos ?: continue
                            TopCardTracker.reportAppRecommendCard(
                                data.moduleName,
                                if (item.appCard?.isGame == true) "41" else "39",
                                item, data.sourceData.nextPageIndex, data.sourcePkgName, data.data.algoTraceId ?: ""
                            )
                        }
                    }
                    pageData.size >= 2 && data.apps.size - data.sourceData.nextItemIndex >= 2
                }.onFailure {
                    LogUtils.e("TopAppRecoAdapter", "loadData", it)
                }.getOrNull() ?: false

                target.binding.actionView.visibility = if (loadData) View.VISIBLE else View.GONE
            }

            27 -> {
                target as TopAppCardHorizontalViewHolder
                arg as Int
                // The view model's pageSize feeds the effective-area percent, and arg feeds the
                // exposure time.
                val pageSize = (target.viewModelLazy.value as HomeViewModel2).pageSize
                target.exposureHelper2?.updateEffectiveAreaPercent(pageSize)
                target.exposureHelper2?.updateEffectiveExposureTime(arg)
                Unit
            }

            28 -> {
                target as SearchController
                arg as ResearchInfo
                LogUtils.i("Research", "collect research=$arg")
                // Runs the research query with its URL as the search input and "research" as the
                // source label.
                target.performSearch(arg.url, "", "", "research", false, false, true)
                Unit
            }

            else -> {
                target as HomeFeedsViewModel
                arg as AbstractToggleable
                // Stores the argument as the view model's last error.
                target.lastError = arg
            }
        }
    }
}
