/*
 * Holds the branches of ResultDispatchCallback.invoke, one per caseIndex. Each branch casts the
 * callback's owner and extra fields to the types it expects and handles p1 as the callback's
 * argument. Branch 0 is the largest: it reconciles an AisoResultFragment's floor adapters with a
 * new list of Function floors. The other branches each do one job: switch the AI model, start a
 * download after a traffic answer, send a report, load a cover, set up an install button, end a
 * home refresh, start a web-tab download, remove a handler callback, release an entrance, or
 * compute a list outline rectangle. A cast on a wrong owner or extra type throws
 * ClassCastException.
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
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg
import com.hihonor.search.feature.mainpage.data.remote.model.Function
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.presentation.base.BaseFragment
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

// Kept out of the build by hand (build-excludes.txt). Branches of ResultDispatchCallback.invoke,
// unchanged, with the floor-reconciling member that branch 0 calls: no file creates a ResultDispatchCallback
// with these kinds (the tree creates kinds 4, 5, 6, 8, 9, 10, 11, 17, 18 and 20 only; 14 only in HomeFragmentCallback2's
// case 2, and no file creates a HomeFragmentCallback2), and their owners are
// other forms of jobs that the tree runs elsewhere or classes no file holds: 0 (AisoResultFragment's floor
// adapters; the fragment builds its floors itself from floorsObservable with AiHeadAdapter and its kin),
// 1 (AisoHeadAdapter's LLM switch), 2 (CrossFileDldButton traffic prompt), 3 (AirSearchHolder report),
// 7 (FeedsCardViewHolder cover), 12 (GameTagDldViewHolder install button),
// 13 (HomeFragmentBinding refresh end), 14 (HomeFragment list outline; windowViewModel stands in no file), 19 (WebTabFragment download),
// 23 (ClickHelper) and the else branch (EntranceAdapter release).

private object ResultDispatchCallbackLibraryCopies {
    /**
     * Reconciles the fragment's floor adapters with the floor list in p1. It removes adapters
     * whose floor code is gone and builds adapters for the floors that are missing. Removals and
     * destruction run before insertions. Afterwards resultViewModel.floorFunctions is rewritten
     * from the adapters actually present, so the next call compares against the real layout. It
     * may also unhide the declaration footer, scroll to the top and show the AI tag.
     */
    private fun ResultDispatchCallback.updateFloorAdapters(
        p1: Any?,
    ) {
        // 移除多余的 adapter，并补充缺少的 adapter
        (owner as AisoResultFragment).run {
            // The extra field must be a Context here, because every new floor adapter is built
            // with it.
            val context = extra as Context
            // The cast accepts null, but the `!!` uses below assume a list.
            val floorAdapters = p1 as List<Function>?
            val head = resultViewModel.floorFunctions.any {
                floorAdapters!!.contains(it)
            }
            // floorConfigDone is set only on the saved-floors path below. Once set, every later
            // call returns here without touching adapters.
            if (resultViewModel.floorConfigDone) {
                return
            }
            // This value is read only for the log line below.
            val currAdapter = adapter?.adapters
            LogUtils.specialLog("AiSoResFrag", "config floor new($floorAdapters) old($currAdapter)")
            // Adapters to destroy and remove. The list is filled only outside append mode, or in
            // replace mode.
            val removedList = ArrayList<RecyclerView.Adapter<out RecyclerView.ViewHolder>>()
            // Each new adapter is paired with its target index. Insertion is deferred until after
            // the removals.
            val insertedRes = ArrayList<Pair<RecyclerView.Adapter<out RecyclerView.ViewHolder>, Int>>()
            // With no adapter nothing is removed or inserted. floorFunctions is still cleared and
            // set to an empty list further down.
            adapter?.let { adapters ->
                val remainFloorAdapter: List<Function?> = (if (resultViewModel.useSavedFloors && resultViewModel.isAppendMode() && head) {
                    // The saved floors are reused only when saved floors are enabled, the view
                    // model is in append mode, and the new list shares a floor with them. Setting
                    // the flag makes every later call stop at the early return. It also keeps the
                    // footer step below from running on this pass.
                    resultViewModel.floorConfigDone = true
                    // Reusing the stored floors means every stored code already has an adapter;
                    // the insertion loop below still runs over them.
                    resultViewModel.floorFunctions
                } else {
                    floorAdapters
                })!!
                // 剩余的所有 code
                val remainFloorCodes = remainFloorAdapter.map {
                    // A null Function yields a null code, and the else branch of the adapter
                    // switch turns that into a head adapter.
                    it?.code
                }

                // 当前的 code, 移除后，补充功能 adapter 前使用
                val floorCodes = adapters.adapters.map {
                    // Adapters that are not Titled get "" so that floorCodes keeps the same
                    // indexes as adapters.adapters.
                    if (it is Titled) it.floorCode() else ""
                }
                // In pure append mode nothing is removed. Every Titled adapter is folded, not only
                // the head, whenever the new floors include a head.
                if (resultViewModel.isAppendMode() && !resultViewModel.isReplaceMode) {
                    adapters.adapters.forEach {
                        if (it is Titled && remainFloorCodes.contains("head")) {
                            it.fold()
                        }
                    }
                } else {
                    // 移除 目前有但不需要的 Adapter
                    floorCodes.forEachIndexed { i, fc ->
                        val fa = adapters.adapters.getOrNull(i)
                        // An adapter is dropped when its code is absent from the new codes. For
                        // example, current [head, poi] with new [head] puts the poi adapter in
                        // removedList.
                        if (fa != null && !remainFloorCodes.contains(fc)) {
                            removedList.add(fa)
                        }
                    }
                }
                // If building an adapter throws, the exception is logged. Adapters built before
                // the failure stay in insertedRes and are still inserted.
                try {
                    // 补充 Adapter
                    remainFloorAdapter.forEachIndexed { index, ba ->
                        var insertedIndex = index
                        val code = ba?.code
                        // Outside pure append mode, a floor whose code already has an adapter
                        // keeps that adapter and its position. In pure append mode every listed
                        // floor gets a fresh adapter.
                        if ((!resultViewModel.isAppendMode() || resultViewModel.isReplaceMode) && floorCodes.contains(code)) {
                            // 已有的 adapter 保留原位
                        } else {
                            var isAnswerFloor: Boolean = false
                            // The new list counts as an answer floor only when it holds exactly
                            // one code, "mind".
                            if ((remainFloorCodes.size == 1 && remainFloorCodes.getOrNull(0) == "mind")) {
                                //只存在心智
                                isAnswerFloor = true
                            }
                            // In pure append mode a lone mind floor goes right after the last
                            // head, service or poi adapter. indexOfLast returns -1 when none
                            // exists, giving index 0. For example, adapters [head, service,
                            // references] give index 2.
                            if (resultViewModel.isAppendMode() && !resultViewModel.isReplaceMode && isAnswerFloor) {
                                // 设置插入位置
                                insertedIndex = adapters.adapters.indexOfLast {
                                    it is AisoHeadAdapter || it is AisoServiceAdapter || it is AisoPoiAdapter
                                } + 1
                                // 引用楼层位于头部之后时，更新引用 adapter 的位置
                                resultViewModel.floorFunctions.let { floor ->
                                    var referenceIndex = -1
                                    // Both indexes stay -1 when the stored floors lack head or
                                    // references. In that case the comparison below is false.
                                    var headerIndex = -1
                                    // If a code repeats, the last occurrence wins for both
                                    // indexes.
                                    floor.forEachIndexed { i, func ->
                                        if (func?.code == "head") {
                                            headerIndex = i
                                        }
                                        if (func?.code == "references") {
                                            referenceIndex = i
                                        }
                                    }
                                    // When references sit after the head, the mind floor is
                                    // inserted ahead of them. The last references adapter is
                                    // therefore told its position moved to its index plus one.
                                    if (referenceIndex > headerIndex) {
                                        adapters.adapters.withIndex().findLast { it.value is AisoReferencesAdapter }?.let {
                                            (it.value as AisoReferencesAdapter).updatePosition(it.index + 1)
                                        }
                                    }
                                }
                            } else if (resultViewModel.isAppendMode() && !resultViewModel.isReplaceMode) {
                                // Other pure-append floors go after all current adapters. For
                                // example, with 3 adapters, the floor at list index 1 targets
                                // index 4.
                                insertedIndex += adapters.adapters.size
                            }
                            // 添加 Adapter
                            val ad = when (code) {
                                "head" -> {
                                    // Every adapter receives insertedIndex as its position, so it
                                    // knows where it sits among the floors.
                                    val headAdapter = AisoHeadAdapter(
                                        context,
                                        recyclerView,
                                        ba?.algoId,
                                        exposureHelper,
                                        null,
                                        null,
                                        ttsSpeaker,
                                        insertedIndex,
                                        scrollTarget.value,
                                    )
                                    // Without restoredState, the head counts as restored only when
                                    // the view model stage is between 3 and 8 inclusive. With
                                    // restoredState it is always marked restored.
                                    if (restoredState == null) {
                                        val stage = resultViewModel.stage()
                                        // The range 3..8 includes both ends.
                                        if (stage in 3..8) {
                                            LogUtils.i("AiHeadAdpt", "restore instance: ")
                                            headAdapter.isRestored = true
                                        }
                                    } else {
                                        LogUtils.i("AiHeadAdpt", "restore instance: ")
                                        headAdapter.isRestored = true
                                    }
                                    headAdapter
                                }

                                "declaration" -> {
                                    // The declaration adapter built here is the one whose footer
                                    // may be unhidden after insertion.
                                    AisoDeclarationAdapter(
                                        context,
                                        ba?.algoId,
                                        null,
                                        insertedIndex,
                                        null,
                                    )
                                }

                                "poi" -> {
                                    // The poi adapter is one of the three types that set the mind
                                    // floor's insertion point.
                                    AisoPoiAdapter(context, ba?.algoId, insertedIndex, null)
                                }

                                "service" -> {
                                    // The service adapter is one of the three types that set the
                                    // mind floor's insertion point.
                                    AisoServiceAdapter(context, ba?.algoId, insertedIndex, null)
                                }

                                "references" -> {
                                    // A references adapter can later get a corrected position
                                    // through updatePosition when a mind floor lands before it.
                                    AisoReferencesAdapter(
                                        context,
                                        ba?.algoId,
                                        null,
                                        insertedIndex,
                                        null,
                                    )
                                }

                                "mind" -> {
                                    // The mind adapter, like the head, takes the fragment's
                                    // exposureHelper.
                                    AisoMindAdapter(
                                        context,
                                        ba?.algoId,
                                        exposureHelper,
                                        null,
                                        insertedIndex,
                                        null,
                                    )
                                }

                                "hint" -> {
                                    // The hint adapter takes no exposure helper.
                                    AisoHintAdapter(
                                        context,
                                        ba?.algoId,
                                        insertedIndex,
                                    )
                                }

                                else -> {
                                    // Any unknown or null code falls back to a head adapter built
                                    // exactly like the "head" branch. It skips the restore
                                    // marking, however.
                                    AisoHeadAdapter(
                                        context,
                                        recyclerView,
                                        ba?.algoId,
                                        exposureHelper,
                                        null,
                                        null,
                                        ttsSpeaker,
                                        insertedIndex,
                                        scrollTarget.value,
                                    )
                                }
                            }
                            // Only floors that reached this line are inserted. Floors kept in
                            // place are not recorded.
                            insertedRes.add(ad to insertedIndex)
                        }
                    }
                } catch (e: Exception) {
                    // The failure is logged with the full stack text. Processing continues with
                    // removal and insertion.
                    LogUtils.e("AiSoResFrag", "configFloorsBaseFuncList : " + stackTraceText(e))
                }
            }

            // 非追加模式下，销毁并移除不再需要的 adapter
            if (!resultViewModel.isAppendMode() || resultViewModel.isReplaceMode) {
                // Each removed adapter is destroyed before it is detached: directly if it is
                // Destroyable, or through its children if it is a ConcatAdapter.
                removedList.forEach { ra ->
                    adapter?.let {
                        if (ra is Destroyable) {
                            // onDestroy runs while the adapter is still attached. removeAdapter is
                            // called only afterwards.
                            ra.onDestroy()
                        } else if (ra is ConcatAdapter) {
                            ra.adapters.forEach {
                                if (it is Destroyable) {
                                    it.onDestroy()
                                }
                            }
                        }
                        // removeAdapter runs for each removed entry, even when nothing was
                        // destroyed.
                        it.removeAdapter(ra)
                    }
                }
            }

            // Insertion and list rebuilding share one try. A failure in either is logged, and the
            // scroll and AI tag steps still run.
            try {
                // Adapters go in through floorInserter in the order they were built, at the
                // indexes computed before the removals.
                insertedRes.forEach { ins ->
                    adapter?.let { it.floorInserter.insert(ins.first, ins.second) }
                }

                // The stored floors are rebuilt from the adapters now present. Titled adapters
                // give their own code and algoId; all other adapters give code "".
                val newList = adapter?.adapters?.map { a ->
                    when (a) {
                        is Titled -> Function(code = a.floorCode(),
                            algoId = a.floorAlgoId())
                        else -> Function(code = "")
                    }
                } ?: emptyList()
                // floorFunctions is mutated in place, not replaced, so any holder of the same list
                // sees the new floors.
                resultViewModel.floorFunctions.clear()
                resultViewModel.floorFunctions.addAll(newList)
                // In append mode the footer of the last declaration adapter is shown. This happens
                // only when the new list has exactly one head floor and the saved-floors path did
                // not run.
                if (resultViewModel.isAppendMode()) {
                    val count = floorAdapters!!.count {
                        it.code == "head"
                    }
                    if (count == 1 && !resultViewModel.floorConfigDone) {
                        adapter?.adapters?.filterIsInstance<AisoDeclarationAdapter>()
                                ?.lastOrNull()
                                ?.run {
                                    // Both the flag and the footer view are updated, so later
                                    // binds keep the footer visible.
                                    isFooterHidden = false
                                    binding?.footerView?.visibility = View.VISIBLE
                                }
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("AiSoResFrag", "insertAdapter : " + stackTraceText(e))
            }
            //滑动顶部
            if (insertedRes.size == 1 && insertedRes[0].first is AisoHeadAdapter) {
                recyclerView?.let { ListUtils.scrollToTop(it) }
            }
            // The AI tag is checked on every call that gets past the early return, whatever was
            // inserted.
            val aiTag = aiTagChecker.value.isAiTag()
            if (aiTag) {
                showAiTag()
            }

            // The log records what was removed, what was inserted and the final adapter list.
            LogUtils.i(
                "AiSoResFrag",
                "config floor removed($removedList),insert($insertedRes),adapter${adapter?.adapters}, " + " aiTag: $aiTag"
            )
        }
    }

    // when (caseIndex) branch 0
    fun ResultDispatchCallback.case0(p1: Any?) {
        // Branch 0 forwards p1 to the floor reconciliation above.
        when (caseIndex) {
            0 -> updateFloorAdapters(p1)
        }
    }

    // when (caseIndex) branch 1
    fun ResultDispatchCallback.case1(p1: Any?) {
        // Branch 1 handles a model choice from a head adapter. Here owner is the adapter, extra
        // the activity, and p1 the chosen AisoLLM or null.
        when (caseIndex) {
            1 -> {
                // The adapter gives access to the view model, round and binding used below.
                val aisoChooserHeadAdapter = owner as AisoHeadAdapter
                // The activity is used only for the HomeActivity notification further down.
                val activity = extra as Activity
                // A null model choice gives llmCode "".
                val llm = p1 as AisoLLM?
                val llmCode = llm?.llmCode ?: ""
                // The mismatch prompt applies only to mind heads.
                val isYouYouMindClick = aisoChooserHeadAdapter.isMindHead()
                // A null view model skips the dialog but still lets the switch steps below run.
                val viewModel = aisoChooserHeadAdapter.viewModel
                // The config flag defaults to false. While it is false, a mind head whose chosen
                // model differs from the current one asks the user first instead of switching.
                if (isYouYouMindClick && !(AppConfigSwitch.AI_SHORTCUT_CACHE.readValue(false, "key_switch_ai_switch_llm_config") as Boolean)) {
                    val searchingMindLlm = llm?.llmCode
                    val mindPageLlm = viewModel?.currentLlm?.llmCode
                    //大模型与内容不是对应则弹窗提示
                    if (searchingMindLlm != mindPageLlm) {
                        // The dialog needs a FragmentActivity found from the adapter's context.
                        // Any other activity type only logs.
                        val top = ActivityUtils.findActivity(aisoChooserHeadAdapter.context)
                        when (top) {
                            is FragmentActivity -> {
                                val showMindLlm = llm?.llmCode ?: ""
                                // Without a view model no dialog is shown, but the method still
                                // returns early below.
                                if (viewModel != null) {
                                    val params =
                                        LlmSwitchParams(
                                            viewModel.currentLlm?.llmCode ?: "",
                                            showMindLlm,
                                            viewModel.queryByRound[aisoChooserHeadAdapter.round] ?: "",
                                            viewModel.sessionByRound[aisoChooserHeadAdapter.round]
                                                ?: AiSoConfig.get().chatId,
                                            viewModel.requestId(),
                                            viewModel.turnCount.toString()
                                        )
                                    // LlmSwitchCallback receives the activity, view model, chosen
                                    // code and adapter, so the switch can finish after the user
                                    // answers.
                                    val dialog =
                                        AiThenAskDialog(params,
                                            LlmSwitchCallback(top, viewModel, showMindLlm, aisoChooserHeadAdapter))
                                    // The dialog is not shown once its state is saved. show is
                                    // wrapped so that a throw only logs.
                                    if (!dialog.isStateSaved) {
                                        try {
                                            // The dialog is shown through the activity's own
                                            // supportFragmentManager.
                                            val fragmentManager = top.supportFragmentManager
                                            dialog.show(fragmentManager, "AiSoLLmDialog")
                                        } catch (e: Throwable) {
                                            LogUtils.e("BaseBindingAdpt", "err", e)
                                        }
                                    }
                                }
                            }

                            else -> LogUtils.i("BaseBindingAdpt", "top not FragAct")
                        }
                        // Returning here skips the stage update, the switch, the selection
                        // callback and the stored code.
                        return Unit
                    }
                }
                // A mind head hides its tag view and sets the stage to 3 when there is no view
                // model or the stage is below 5.
                if (isYouYouMindClick && (viewModel == null || viewModel.stage() < 5)) {
                    aisoChooserHeadAdapter.headBinding?.tagView?.visibility = View.GONE
                    // The stage is set to 3 through updateStage, with true passed as its second
                    // argument.
                    viewModel?.updateStage(3, true)
                }
                // A HomeActivity host is told that the model switched.
                if (activity is HomeActivity) {
                    // Only a HomeActivity gets this callback; other activities are not notified.
                    activity.onAiLlmSwitched()
                }
                // The switch runs as a coroutine in the view model's scope through launchSafely.
                viewModel?.let { f ->
                    f.viewModelScope.launchSafely {
                        // switchLlm receives llmCode, so a null choice switches with "".
                        f.switchLlm(llmCode)
                    }
                }
                // onLlmSelected runs whether or not a view model exists.
                aisoChooserHeadAdapter.onLlmSelected()
                // The chosen code is stored only when privacy mode is off.
                if (!PrivacyMode.isEnabled()) {
                    // An empty code is stored as well when the choice was null.
                    AppConfigSwitch.AI_SHORTCUT_CACHE.putValue("key_switch_ai_llm_code_in_result", llmCode)
                }
            }
        }
    }

    // when (caseIndex) branch 2
    fun ResultDispatchCallback.case2(p1: Any?) {
        // Branch 2 handles the answer to a download button's traffic prompt.
        when (caseIndex) {
            2 -> {
                // owner is the button that starts the download, and extra its request.
                val button = owner as CrossFileDldButton
                val dldRequest = extra as DownloadRequest
                (p1 as Boolean).run {
                    // A true answer stores the traffic flag.
                    if (this) {
                        AppConfigSwitch.AI_SHORTCUT_CACHE.putValue("key_switch_cross_ai_dld_traffic_config", true)
                    }
                    // The download starts whether the answer is true or false.
                    button.startDownload(dldRequest)
                }
            }
        }
    }

    // when (caseIndex) branch 3
    fun ResultDispatchCallback.case3(p1: Any?) {
        // Branch 3 sends a report for an air-search holder.
        when (caseIndex) {
            3 -> {
                // Page, query and source all come from the holder itself.
                val airSearchHolder = owner as AirSearchHolder
                // extra is the tag passed to the report.
                val fromTag = extra as String
                (p1 as Boolean).run {
                    // p1's Boolean is passed as the report's last argument. The argument before it
                    // is always false.
                    airSearchHolder.repository()
                        .report(airSearchHolder.pageId(), airSearchHolder.query(), airSearchHolder.source(), fromTag, false, this)
                }
            }
        }
    }

    // when (caseIndex) branch 7
    fun ResultDispatchCallback.case7(p1: Any?) {
        // Branch 7 reacts to a new cover URL for a feeds card.
        when (caseIndex) {
            7 -> {
                // owner is the feeds card holder that loads the cover.
                val aisoFloorAdapter = owner as FeedsCardViewHolder
                // extra is the binding whose background and cover views receive the image.
                val holder = extra as UpTextDownImgBinding
                // p1 is the new cover URL.
                val url = p1 as String
                // Blank URLs and URLs equal to the card's current cover are ignored.
                if (!url.isBlank() && url != aisoFloorAdapter.feedsData?.coverUrl()) {
                    // The holder loads the URL into both the background view and the cover view.
                    aisoFloorAdapter.loadCover(holder.ivBackground, holder.ivCover, url = url)
                }
            }
        }
    }

    // when (caseIndex) branch 12
    fun ResultDispatchCallback.case12(p1: Any?) {
        // Branch 12 configures an install button for the selected game item.
        when (caseIndex) {
            12 -> {
                (owner as ItemInfo).run {
                    val selectedInfo = this
                    val holder = extra as GameTagDldViewHolder
                    val btn: AppInstallButton = p1 as AppInstallButton
                    // The button's mode, module and app type are set to fixed values.
                    btn.workMode = 0
                    btn.moduleName = "16"
                    btn.appType = "11"
                    val pkgName = selectedInfo.gameInfo?.packageName
                    LogUtils.i("GameTagDldViewHolder", "position: ${holder.position},pkgName: $pkgName")
                    btn.pkgName = pkgName
                    // targetVersion is -1 when the game info or its version code is missing.
                    btn.targetVersion = selectedInfo.gameInfo?.versionCode ?: -1
                    // The holder position feeds the ad channel and is logged.
                    val position = holder.position
                    val params = LinkedHashMap<String, Any?>()
                    // The channel is built from the holder position, the game's channel info and a
                    // fixed code.
                    val channel = buildAdChannel(false, position, selectedInfo.gameInfo?.channelInfo, "006")
                    // The report carries only the channel and the game's extra JSON; its other
                    // fields are null.
                    params["adAppReport"] = AdAppReport(
                        null, null, null, null, null, null,
                        channel,
                        selectedInfo.gameInfo?.extraJson
                    )
                    // reqId is put in the map only when present.
                    selectedInfo.gameInfo?.reqId?.let {
                        params["reqId"] = it
                    }
                    params["adRecommend"] = false
                    // The auto-open data carries the item name; its other fields are fixed values
                    // or null.
                    params["auto_open_game_data"] =
                        AutoOpenGameData("H02", selectedInfo.name, null, null, null, null, "-2")
                    params["data_from"] = "0"
                    // intro_pic is put in the map only when the game has an intro picture.
                    if (selectedInfo.gameInfo?.introPic != null) {
                        params["intro_pic"] = selectedInfo.gameInfo?.introPic ?: ""
                    }
                    // The map replaces the button's download parameters.
                    btn.dldParams = params
                    // btnMaxWidth is cleared, so no width cap applies.
                    btn.btnMaxWidth = null
                    // Install state is observed in a coroutine launched from the holder.
                    holder.launch {
                        holder.observeInstallState(btn, selectedInfo)
                    }
                }
            }
        }
    }

    // when (caseIndex) branch 13
    fun ResultDispatchCallback.case13(p1: Any?) {
        // Branch 13 ends a home pull-to-refresh when the refresh offset turns negative.
        when (caseIndex) {
            13 -> {
                (owner as HomeFragmentBinding).run {
                    val s = this
                    val fragment = extra as HomeFragment
                    // p1 is the refresh offset.
                    val offset = p1 as Float
                    // A refresh ends only when the offset is negative and the list sits at
                    // vertical offset 0.
                    if (offset < 0F) {
                        s.swipeRefreshLayout.run {
                            // The list must be at vertical offset 0.
                            if (this.getRecyclerViewVerticalOffset() == 0) {
                                // The refreshing state is cleared, the refresh end is notified,
                                // and swipe refresh is enabled again.
                                fragment.pageState().isRefreshing = false
                                this.notifyRefreshStatusEnd()
                                this.setSwipeRefreshLayoutDisabled(false)
                                // All six section flags are marked ready together.
                                fragment.pageState().loadFlags.run {
                                    headerReady = true
                                    suggestReady = true
                                    historyReady = true
                                    hotReady = true
                                    feedsReady = true
                                    footerReady = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // when (caseIndex) branch 19
    fun ResultDispatchCallback.case19(p1: Any?) {
        // Branch 19 starts a download requested by a web tab.
        when (caseIndex) {
            19 -> {
                // owner is the web tab.
                val tabFragment = owner as WebTabFragment
                val context = extra as Context
                // p1 is the URL.
                val downLoadUrl = p1 as String
                // The URL is logged through a %s format.
                LogUtils.i(tabFragment.logTag, "onDownload downLoadUrl=%s", downLoadUrl)
                // The download runs in the tab's lifecycleScope, so it is cancelled when that
                // lifecycle ends.
                tabFragment.lifecycleScope.launch {
                    downloadFile(context, downLoadUrl, tabFragment)
                }
            }
        }
    }

    // when (caseIndex) branch 23
    fun ResultDispatchCallback.case23(p1: Any?) {
        // Branch 23 cancels a pending click runnable.
        when (caseIndex) {
            23 -> {
                // owner is the click helper whose handler holds the runnable.
                val clickHelper = owner as ClickHelper
                val r = extra as Runnable
                // Removing a runnable that is not queued has no effect.
                clickHelper.handler.removeCallbacks(r)
            }
        }
    }

    // when (caseIndex) branch else
    fun ResultDispatchCallback.caseElse(p1: Any?) {
        // This when has only an else branch, so it runs for every caseIndex.
        when (caseIndex) {
            else -> {
                // owner is the entrance adapter.
                val entranceAdapter = owner as EntranceAdapter
                (extra as EntranceEntry).run {
                    // The entry in extra is released by its id.
                    entranceAdapter.release(this.id)
                }
            }
        }
    }

    // when (caseIndex) branch 14
    fun ResultDispatchCallback.case14(p1: Any?): Any? {
        // Branch 14 returns the list's drawable area as a RectF.
        when (caseIndex) {
            14 -> {
                val homeFragment = owner as HomeFragment
                (extra as HomeAndMatchRecyclerView).run {
                    // The left edge is the window's left inset, or 0 without insets.
                    val insert = homeFragment.windowViewModel().windowInsets.value?.left ?: 0
                    // The rectangle spans from the left inset to the width minus the right inset,
                    // and from the top padding to the height minus the bottom padding. For
                    // example, width 1080 with a right inset of 48 gives a right edge of 1032.
                    return RectF(
                        Rect(
                            insert,
                            this.paddingTop,
                            width - (homeFragment.windowViewModel().windowInsets.value?.right ?: 0),
                            height - this.paddingBottom
                        )
                    )
                }
            }
        }
        // Any other caseIndex returns Unit instead of a rectangle.
        return Unit
    }
}
