// TagClickListenerLibraryCopies.kt: kinds 1-7 and 9 of TagClickListener (same package), unchanged,
// kept out of the build (build-excludes.txt). No file creates these kinds: the holders they name
// (AisoReferencesFloor, AiServiceFloorAdapter, AiSoFlowLayout, SearchTagAdapter, HistoryCardViewHolder,
// BaseLocalAdapter, SecRecAppCardIconStyleViewHolder, ResultAppTagViewHolder) set their own click lambdas,
// and AisoReferencesFloor is not in the tree. Kinds 0 (AiHeadAdapter's markdown image, through
// RichSpanCallback, with onMetaImageClick), 8 (SecRecAppCardViewHolder's row) and 10 (LocalItemView's file
// row, through AiFileSearchFloor) are created by their callers and stand in TagClickListener.kt.
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.data.model.QuickService
import com.hihonor.search.feature.aiso.view.AiSoFlowLayout
import com.hihonor.search.feature.aiso.view.markdown.image.MarkdownImageLayout
import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalChildItemData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HnDownloadButtonWrapper
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegSecondConfirmDialog
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.uikit.phone.hwtoggle.widget.HwToggleButton
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import kotlinx.coroutines.launch

/**
 * A single click listener for several holders. type selects the branch of onClick, and that branch
 * decides how owner, target and extra are cast and what position means. Passing objects that do
 * not match the type fails with a ClassCastException on the first click. A type with no branch,
 * such as 0, 8 or 10, makes a click do nothing.
 */
class TagClickListenerLibraryCopies(
    val owner: Any,
    val target: Any,
    val extra: Any?,
    val position: Int,
    val type: Int
) : View.OnClickListener {

    /**
     * Every branch except 3 brackets its work with the click enter and exit instrumentation calls.
     * Each early return calls exit first, so the calls stay paired.
     */
    override fun onClick(view: View) {
        when (type) {
            1 -> {
                val ownerFloor = owner as AisoReferencesFloor
                val adapterHolder = target as AiReferenceAdapter
                val binding = extra as ReferencesBinding
                NBSActionInstrumentation.onClickEventEnter(view)
                // The keyboard is closed before the position test, so it closes even when the
                // click goes no further.
                AppSearchHelper.closeKeyboard(ownerFloor.context, ImeCloseParam("AisoReferences icAiExpandOrFold click"))

                // Positions up to 6 end the click here. Only positions above 6 run the height
                // animation.
                if (position <= 6) {
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }

                val viewModel = ownerFloor.viewModel
                viewModel?.clear()

                // Reads this part's expanded flag from the view model's map, keyed by partIndex. A
                // missing view model, map or key counts as false.
                val isVideoExpanded = viewModel?.videoMapStateView?.value?.get(ownerFloor.partIndex) ?: false

                // Two target heights are worked out. For example, with scrollOffset 100,
                // selectedPosition 400, footer height 50 and computeHeight 200, collapsed is 300
                // and expanded is 650. When the flag is true the list animates from 300 to 650,
                // otherwise from 650 to 300.
                val collapsedHeight = adapterHolder.scrollOffset + ownerFloor.computeHeight()
                val expandedHeight = adapterHolder.selectedPosition + ownerFloor.measuredFooterHeight + ownerFloor.computeHeight()
                val startHeight = if (isVideoExpanded) collapsedHeight else expandedHeight
                val endHeight = if (isVideoExpanded) expandedHeight else collapsedHeight

                // Animates the references list height over 450 with FoldInterpolator, swapping the
                // icon between the fold and expand drawables according to the flag. Every frame is
                // also passed to DetailPanelDelegate kind 3 for the owning floor.
                ViewHeightAnimator.animateHeight(
                    binding.llReferences,
                    binding.icAiExpandOrFold,
                    450L,
                    isVideoExpanded,
                    startHeight,
                    endHeight,
                    interpolator = FoldInterpolator(),
                    iconResRect = R.drawable.ic_aiso_fold,
                    iconResHighLight = R.drawable.ic_aiso_expand,
                    onAnimationUpdate = DetailPanelDelegate(ownerFloor, 3)
                )

                // Starts the footer's animator when the flag is true and the header's otherwise. A
                // null animator is skipped.
                if (isVideoExpanded) {
                    ownerFloor.footerLazy.value?.start()
                } else {
                    ownerFloor.headerLazy.value?.start()
                }
                NBSActionInstrumentation.onClickEventExit()
            }
            2 -> {
                onServiceClick(view)
            }
            3 -> {
                val layout = owner as AiSoFlowLayout
                val toggle = target as HwToggleButton
                val option = extra as FeedBackOptionCheck
                // All of the work is done by AiSoFlowLayout.onTagClick. This branch adds no
                // instrumentation calls of its own.
                AiSoFlowLayout.onTagClick(layout, toggle, option, view)
            }
            4 -> {
                // Inside this branch, owner is the clicked tag itself, hiding the constructor
                // property of the same name. clickedConfig is the default tag, which may be null.
                val owner = owner as TagVos
                val adapter = target as SearchTagAdapter
                val clickedConfig = extra as TagVos?
                NBSActionInstrumentation.onClickEventEnter(view)
                LogUtils.i("SearchTagItemAdapter", "canJump ${owner.canJump}")

                val tracking = Tracking.tracker
                // The click event's parameters, kept in insertion order. Null tag fields are
                // reported as "", a null canJump is reported as "0", and the def_tag fields are ""
                // when there is no default tag. The request and query fields are passed on as they
                // are, which may be null.
                val params = linkedMapOf<String, String?>("tp_id" to "H02").apply {
                    put("tag_id", owner.businessId ?: "")
                    put("tag_name", owner.tag ?: "")
                    put("algo_id", owner.algoId ?: "")
                    put("algo_trace_id", owner.algoTraceId ?: "")
                    put("can_jump", (owner.canJump ?: 0).toString())
                    put("position", position.toString())
                    put("card_source", owner.cardSource?.toString() ?: "")
                    put("event_type", "0")
                    put("tag_type", SearchTagAdapter.getTagTypeCode(owner))
                    put("def_tag_type", if (clickedConfig != null) SearchTagAdapter.getTagTypeCode(clickedConfig) else "")
                    put("def_tag_name", clickedConfig?.tag ?: "")
                    put("b_request_id", owner.bRequestId)
                    put("b_round_id", tracking.currentRoundId())
                    put("b_query", owner.bQuery)
                    put("b_query_type", owner.bQueryType)
                    put("req_id", owner.requestId)
                    put("web_req_id", owner.bRequestId)
                }
                tracking.track("881301117", params)

                // Only a canJump of exactly 1 opens the tag's links. Any other value, null
                // included, instead switches the pager to the fragment at this position.
                if (owner.canJump == 1) {
                    try {
                        // Each link bean becomes a LinkInfo, with its linkType string parsed to an
                        // Int; a non-numeric type becomes null. A tag with no links passes a null
                        // list. Any Throwable from the jump is logged and swallowed, so the exit
                        // call below still runs.
                        LinkJumpHelper.jump(
                            adapter.context,
                            owner.linkInfos?.map { bean ->
                                LinkInfo(
                                    bean.linkType?.toIntOrNull(),
                                    bean.link,
                                    bean.appName,
                                    bean.pkgName,
                                    bean.minVersionCode,
                                    bean.minAndroidApiLevel,
                                    null,
                                    bean.type,
                                    bean.appId,
                                    bean.path,
                                    bean.key,
                                    bean.priorityLevel
                                )
                            },
                            adParam = JumpAdParam(
                                tpId = "H02",
                                pageName = "result_page",
                                expertAdStatus = owner.supportDownload,
                                pkgName = owner.pkgName,
                                clickType = "9"
                            )
                        )
                    } catch (th: Throwable) {
                        LogUtils.e("SearchTagItemAdapter", th)
                    }
                } else {
                // Closes the keyboard on the top activity before asking the tag view model to show
                // this position's fragment.
                AppSearchHelper.closeKeyboard(ActivityStack.getTopActivity(), ImeCloseParam("hideClickFeedsTagSoft"))
                adapter.tagViewModel.updateFragment(position, "tag-click-item")
                    LogUtils.i("SearchTagItemAdapter", "viewpager clickTag notify updateFragment position=$position")
                }
                NBSActionInstrumentation.onClickEventExit()
            }
            5 -> {
                val holder = owner as HistoryCardViewHolder
                val data = target as HistoryData
                val isClone = extra as BooleanHolder
                NBSActionInstrumentation.onClickEventEnter(view)
                // When ClickThrottle.throttle reports this click as inside its window of 800, the
                // click ends here without opening anything.
                if (ClickThrottle.throttle(800, view)) {
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }
                val clone = isClone.value
                var clickPosition = position
                // A position of -1 means the caller fixed none, so the holder's current adapter
                // position is used. That position is used only in the two reports.
                if (clickPosition == -1) {
                    clickPosition = holder.bindingAdapterPosition
                }
                LogUtils.i("HistoryCardViewHolder", "click open app pkgName:${data.pkgName}")
                // A double click is only logged. Nothing is opened, no history is recorded and
                // nothing is reported.
                if (DoubleClickChecker.isDoubleClick(holder.itemView, false)) {
                    LogUtils.i("HistoryCardViewHolder", "isDoubleClick")
                } else {
                    val packageManager = holder.itemView.context.packageManager
                    val isGuess = data.isGuess
                    val failed: Int
                    val intentType: String
                    // openType 2 skips every way of opening and goes straight to a search by the
                    // history entry.
                    if (data.openType != 2) {
                        val activity = holder.activity
                        if (!isGuess) {
                            val url = data.url
                            // A non-guess item with a non-empty url and an installed package is
                            // opened by its url. A search-app item is parsed and launched by its
                            // URI form. Any other item's intent is started in a new task without
                            // the transition animation, and a failure there is only logged but
                            // still counts as opened ("0"). An exception outside that inner try
                            // falls back to a history search with "1".
                            if (!url.isNullOrEmpty() && PackageUtils.isPackageInstalled(data.pkgName)) {
                                LogUtils.i("HistoryCardViewHolder", "url is not null,app installed,isSearchApp:${data.isSearchApp}")
                                intentType = try {
                                    LogUtils.specialLog("HistoryCardViewHolder", "url:${data.url}")
                                    if (data.isSearchApp) {
                                        val intent = Intent.parseUri(data.url, 0)
                                        intent.toUri(0)
                                        ActivityLauncher.launchByUri(activity, intent.toUri(0))
                                    } else {
                                        try {
                                            val intent = Intent.parseUri(data.url, 0)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            intent.putExtra("use_transition_animation", false)
                                            ActivityLauncher.startActivity(intent, holder.activity)
                                        } catch (e: Exception) {
                                            LogUtils.e("HistoryCardViewHolder", e.toString())
                                        }
                                    }
                                    "0"
                                } catch (e: Exception) {
                                    holder.searchByHistory(data)
                                    "1"
                                }
                            } else {
                                val emptyUrl = data.url
                                // This branch searches by history unless the url is non-null and
                                // empty and the package is installed. For example, an empty url
                                // with an installed package goes to the launch path below, while a
                                // null url searches.
                                if (emptyUrl == null || emptyUrl.isNotEmpty() || !PackageUtils.isPackageInstalled(data.pkgName)) {
                                    LogUtils.i("HistoryCardViewHolder", "app uninstall,or url is null,app installed")
                                    AppSearchHelper.closeKeyboard(ActivityStack.getTopActivity(), ImeCloseParam("hideClickHistorySoft"))
                                    holder.searchByHistory(data)
                                    intentType = "1"
                                } else {
                                    LogUtils.i("HistoryCardViewHolder", "url is empty,app installed,isSearchApp:${data.isSearchApp}")
                                    val pkgName = data.pkgName
                                    // Uses the package's launch intent, which is null when the
                                    // package name is null or the package has no launcher entry.
                                    // In that case nothing starts, but intentType is still "0".
                                    val launchIntent = if (pkgName != null) {
                                        packageManager.getLaunchIntentForPackage(pkgName)
                                    } else {
                                        null
                                    }
                                    // The app's existing task is cleared and started fresh in a
                                    // new task.
                                    launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    launchIntent?.putExtra("use_transition_animation", false)
                                    if (data.isSearchApp) {
                                        if (launchIntent != null) {
                                            // On the search-app path the launch intent carries its
                                            // own URI as the "intent" extra, and is then launched
                                            // by that URI.
                                            launchIntent.putExtra("intent", launchIntent.toUri(0))
                                        }
                                        if (launchIntent != null) {
                                            launchIntent.toUri(0)?.let { ActivityLauncher.launchByUri(activity, it) }
                                        }
                                    } else if (launchIntent != null) {
                                        ActivityLauncher.startActivity(launchIntent, holder.activity)
                                    }
                                    intentType = "0"
                                }
                            }
                            // Every non-guess path leaves failed at 0.
                            failed = 0
                        } else {
                            val guessItem = data.guessItem
                            // A guess whose wordType is not "1", a null guessItem included, opens
                            // links. Only link types 2 and 1 are kept, sorted by SortComparator
                            // kind 19, and the first one's type is passed along. openGuessLinks
                            // returning 1 maps to "1" and 2 maps to "0"; anything else maps to
                            // "-1", which shows the failure toast and sets failed to 1. A null
                            // guessItem leaves the list empty.
                            if (guessItem?.wordType != "1") {
                                val links = guessItem?.linkList?.filter { listOf(2, 1).contains(it.linkType) } ?: emptyList()
                                LogUtils.specialLog(
                                    "HistoryCardViewHolder",
                                    "guessData = $guessItem ====LinkInfo=${guessItem?.linkList} -> $links"
                                )
                                val sortedLinks = links.sortedWith(SortComparator(19))
                                val result = holder.openGuessLinks(activity, data, sortedLinks, sortedLinks.firstOrNull()?.linkType)
                                intentType = if (result != 1) {
                                    if (result != 2) "-1" else "0"
                                } else {
                                    "1"
                                }
                                if (intentType == "-1") {
                                    ToastUtils2.showToast(0, activity.getString(R.string.open_failed))
                                    failed = 1
                                } else {
                                    failed = 0
                                }
                            } else {
                                // A guess with wordType "1" is searched rather than opened.
                                holder.searchByHistory(data)
                                intentType = "1"
                                failed = 0
                            }
                        }
                    } else {
                        holder.searchByHistory(data)
                        intentType = "1"
                        failed = 0
                    }
                    // When the item's package is this app itself, its content is replaced with the
                    // app's label before it is recorded and reported.
                    if (data.pkgName == AppEnv.currentPackageName()) {
                        data.content = PackageUtils.getAppLabel(data.pkgName ?: "")
                    }
                    val displayWord = data.displayWord
                    // A guess is recorded with its display word, or with its content when the
                    // display word is blank, an empty url and icon type 0. A non-guess entry keeps
                    // its own fields, takes the clone flag and gets a copy of its source data.
                    val historyData = if (isGuess) {
                        HistoryData(
                            if (!displayWord.isNullOrBlank()) displayWord else data.content,
                            "",
                            data.isAppItem,
                            data.pkgName,
                            iconType = 0
                        )
                    } else {
                        HistoryData(
                            data.content,
                            data.url,
                            data.isAppItem,
                            data.pkgName,
                            data.isSearchApp,
                            clone,
                            data.isHighlight,
                            data.iconType,
                            data.iconUrl,
                            isSynced = data.isSynced,
                            openType = data.openType,
                            sourceData = data.sourceData?.let { it.copy(it.sourceType, it.sourceName, it.sourceList) }
                        )
                    }
                    // History is written only when nothing failed and LinkJumpHelper does not
                    // treat the url as an empty link.
                    if (failed == 0 && !LinkJumpHelper.isEmptyLink(data.url)) {
                        AppSearchHelper.historyRepository().insert(historyData)
                    }
                    // -1 means failed, 2 means an app was opened ("0"), and 1 means a display word
                    // with text was searched; anything else is 5. For example, a guess that was
                    // searched with a blank display word reports 5.
                    val jumpType = if (failed != 0) {
                        -1
                    } else if (intentType == "0") {
                        2
                    } else if (ClickThrottle.hasText(displayWord)) {
                        1
                    } else {
                        5
                    }
                    // The first event carries the entry's content. The second, below, carries the
                    // same fields without content. Guesses also add change_index, req_id and
                    // history_type "1".
                    val tracker = Tracking.tracker
                    val params = LinkedHashMap<String, String?>()
                    params["page_id"] = PageConfig.getPageId()
                    params["comp_id"] = PageConfig.getSearchHistoryConfig()?.compId ?: ""
                    params["ux_style"] = PageConfig.getUxStyle()
                    params["tp_id"] = "H00"
                    params["content"] = data.content ?: ""
                    params["intent_type"] = intentType
                    params["position"] = clickPosition.toString()
                    params["request_id"] = tracker.requestId
                    val reqId = data.reqId
                    if (isGuess) {
                        params["change_index"] = data.changeIndex.toString()
                        params["req_id"] = reqId ?: ""
                        params["history_type"] = "1"
                    } else {
                        params["history_type"] = "0"
                    }
                    params["jump_type"] = jumpType.toString()
                    tracker.track("881301105", params)
                    // The second click report, under its own event id.
                    val clickParams = LinkedHashMap<String, String?>()
                    clickParams["page_id"] = PageConfig.getPageId()
                    clickParams["comp_id"] = PageConfig.getSearchHistoryConfig()?.compId ?: ""
                    clickParams["ux_style"] = PageConfig.getUxStyle()
                    clickParams["tp_id"] = "H00"
                    clickParams["intent_type"] = intentType
                    clickParams["position"] = clickPosition.toString()
                    clickParams["request_id"] = tracker.requestId
                    if (isGuess) {
                        clickParams["change_index"] = data.changeIndex.toString()
                        clickParams["req_id"] = reqId ?: ""
                        clickParams["history_type"] = "1"
                    } else {
                        clickParams["history_type"] = "0"
                    }
                    clickParams["jump_type"] = jumpType.toString()
                    tracker.track("881301010001", clickParams)
                }
                NBSActionInstrumentation.onClickEventExit()
            }
            6 -> {
                val owner = owner as BaseLocalAdapter
                val lockViewHolder = target as LockViewHolder
                val data = extra as SearchResultData
                NBSActionInstrumentation.onClickEventEnter(view)
                // A double click is only logged. The unlock request and the click report run only
                // for a single click.
                if (DoubleClickChecker.isDoubleClick(view, false)) {
                LogUtils.i("BaseLocalAdp", "setLockCardClickListener isDoubleClick")
                } else {
                    // Asks the adapter to unlock this card, then reports the click with the card's
                    // item count, type "71", the adapter's module id and the position.
                    owner.requestUnlock(lockViewHolder, data, "clickLockCard", false)
                    ExposureTracker2.reportItemClick(data, 0, data.getItemResults().size, null, null, "71", owner.moduleId, position)
                }
                NBSActionInstrumentation.onClickEventExit()
            }
            7 -> {
                val owner = owner as SecRecAppCardIconStyleViewHolder
                val vm = target as AppInstallButton
                val data = extra as AppCardData
                NBSActionInstrumentation.onClickEventEnter(view)
                // The position is marked as clicked before the install job starts. The job runs in
                // the holder's own coroutine scope with the position, the card data and the
                // button.
                owner.markClicked(position)
                owner.launch(block = AppInstallClickJob(position, data, owner, vm, null))
                NBSActionInstrumentation.onClickEventExit()
            }
            9 -> {
                val viewHolder = owner as ResultAppTagViewHolder
                val itemInfo = target as ItemInfo
                val buttonWrapper = extra as HnDownloadButtonWrapper
                NBSActionInstrumentation.onClickEventEnter(view)
                // The search action, kind 7, is built on every click but run only when
                // DownloadClickConfig.searchOnDownloadClick is set.
                val searchAction = ActionDispatchFunction(viewHolder, itemInfo, position, 7)
                val presenter = viewHolder.presenter
                LogUtils.i("ResultAppTagBusinessPresenter", "onDownloadBtnClick itemIndex$position")
                // When the presenter's view is still referenced and has exposure data at this
                // position, that item is forced visible before the click is reported.
                val tagView = presenter.viewRef?.get()
                if (tagView != null) {
                    val exposureData = (tagView as ResultAppTagViewHolder).exposureDatas.get(position) as ExposureDatas?
                    if (exposureData != null) {
                        presenter.exposureHelper?.forceExposureVisible(exposureData)
                    }
                }
                if (DownloadClickConfig.searchOnDownloadClick) {
                    searchAction.invoke(itemInfo)
                }
                // The click type is "8" when the ad's app package is installed and "10" otherwise.
                ExposureImpress.reportClick(itemInfo, if (PackageUtils.isPackageInstalled(itemInfo.getAppInfo()?.getBusinessAd()?.pictureTextExpressAd?.appPackage)) "8" else "10", position, itemInfo.tagName)
                // Closes the keyboard on the activity that owns the button's context.
                AppSearchHelper.closeKeyboard(ActivityUtils.getActivity(buttonWrapper.context), ImeCloseParam("12 ad click btn"))
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }

    /**
     * Handles a quick-service click. It clears the view model, jumps through the service's links
     * and reports the result. A null linkType becomes 0, and the link's priority is worked out
     * from that same value. The minimum version fields are converted to Int, and a null service
     * link list passes null.
     */
    private fun onServiceClick(view: View) {
        val ownerAdapter = owner as AiServiceFloorAdapter
        val service = target as QuickService
        val items = extra as List<*>
        NBSActionInstrumentation.onClickEventEnter(view)
        val viewModel = ownerAdapter.viewModel
        viewModel?.clear()
        val jumpType = LinkJumpHelper.jump(
            ownerAdapter.context,
            service.linkList?.map { link ->
                LinkInfo(
                    link.linkType ?: 0,
                    link.link,
                    link.appName,
                    link.pkgName,
                    link.minVersionCode?.toInt(),
                    link.minAndroidApiLevel?.toInt(),
                    null,
                    link.type,
                    link.appId,
                    link.path,
                    link.key,
                    LinkJumpHelper.priorityOfLinkType(link.linkType ?: 0)
                )
            },
            fromAiSearch = true
        )
        // jump_type carries the value LinkJumpHelper.jump returned. item_count is the size of the
        // list passed as extra. req_id is the view model's id for this part, or "" when there is
        // none.
        val params = linkedMapOf<String, String?>(
            "tp_id" to "H02",
            "name" to (service.name ?: ""),
            "service_id" to (service.serviceId ?: ""),
            "cp_brand" to (service.cpBrand ?: ""),
            "event_type" to "0",
            "click_type" to "8",
            "jump_type" to jumpType.toString(),
            "item_count" to items.size.toString(),
            "item_pos" to position.toString(),
            "req_id" to (viewModel?.requestIdMap?.get(ownerAdapter.partIndex) ?: ""),
            "web_req_id" to ownerAdapter.getWebReqId()
        )
        // sub_tp_id is added whenever isMainPage is not true, which includes null.
        if (ownerAdapter.isMainPage != true) {
            params["sub_tp_id"] = "H26"
        }
        AiTrackReporter.report(AppContextHolder2.get(), "881301010041", params)
        NBSActionInstrumentation.onClickEventExit()
    }
}
