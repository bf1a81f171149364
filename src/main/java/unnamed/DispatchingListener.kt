/*
 * Routes callbacks from several unrelated listener interfaces to one stored `target`, which each
 * callback casts to the type it expects before forwarding the event. The `kind` field chooses the
 * target type where a callback has several branches: item clicks, activity results and fast-scroll
 * progress. A listener has to be built with a `target` and `kind` that match the callback that
 * will fire, because a mismatched pair fails with a ClassCastException at the cast. Most callbacks
 * only delegate, while the activity-result branches and the playback-highlight method do their own
 * state updates.
 */
package unnamed

import android.view.View
import android.widget.AbsListView
import android.widget.ScrollView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hihonor.android.support.ui.fragment.HotAskFragment
import com.hihonor.android.support.ui.fragment.SearchFragment
import com.hihonor.brain.searchkit.callback.SetSwitchCallback
import com.hihonor.brain.searchkit.client.search.OnSearchCallBack
import com.hihonor.brain.searchkit.factory.SearchServiceClient
import com.hihonor.feed.ui.mixvideo.manager.MixVideoListViewManager
import com.hihonor.feed.widget.HwSwipeRefreshLayout
import com.hihonor.intelligent.player.honorTts.HonorTtsPlayer
import com.hihonor.intelligent.voicekit.PersonTtsSpeechWrapper
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.resultpage.presentation.dialog.YOYOAISearchAuthDialog
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment
import com.hihonor.search.feature.resultpage.presentation.provider.general.AiSoProvider
import com.hihonor.search.feature.setting.YOYOAiSearchSettingActivity
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import com.hihonor.uikit.hwrecyclerview.widget.AlphaIndexerOverlayAdapter
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.hwscrollbarview.widget.HwScrollbarView
import org.brivirel.card.api.EngineStatusListener

/**
 * Holds no state beyond the immutable `target` and `kind` pair, so every event on one instance
 * reaches the same object through the same branch.
 */
class DispatchingListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : OnItemClickListener,
    OnSearchCallBack,
    HwSwipeRefreshLayout.PullDownExitListener,
    HonorTtsPlayer.CallBack,
    EngineStatusListener,
    ActivityResultCallback<Any?>,
    HwScrollbarView.OnFastScrollListener,
    HwRecyclerView.OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Kind 6 opens a problem detail in a HotAskFragment. Every other kind treats the target as
        // a SearchFragment and starts a new search with the history adapter item at `position`.
        when (kind) {
            6 -> (target as HotAskFragment).openProblemDetail(adapter, view, position)
            else -> (target as SearchFragment).let { it.startSearch(it.histAdapter.getItem(position)) }
        }
    }

    // Kind 27: the UI kit's AlphaIndexerOverlayAdapter (setFamilyRecyclerView) on its family-name list.
    override fun onItemClick(
        view: View,
        position: Int,
        id: Long,
    ): Boolean =
        AlphaIndexerOverlayAdapter.dispatchItemClick(
            target as AlphaIndexerOverlayAdapter,
            view,
            position,
            id,
        )


    /**
     * Kind 20 handles an auth dialog, kind 21 a general result tab, and any other kind the
     * settings activity. Each branch acts only on a result code of -1, which is
     * Activity.RESULT_OK, so a cancelled launch changes nothing.
     */
    override fun onActivityResult(value: Any?) {
        when (kind) {
            20 -> {
                val dialog = target as YOYOAISearchAuthDialog
                val result = value as ActivityResult
                val defaultFlag = YOYOAISearchAuthDialog.DEFAULT_FLAG
                if (result.resultCode == -1) {
                    val safeIntent = SafeIntent(result.data)
                    // Each switch extra is applied only when the intent carries it, so a result
                    // that lacks a key keeps the dialog's current value instead of falling back to
                    // false.
                    if (safeIntent.hasExtra("crossSwitchStatus")) {
                        val crossSwitchStatus = safeIntent.getBooleanExtra("crossSwitchStatus", false)
                        LogUtils.i("YOYOAISearchAuthDialog", StringFormat.concat("crossSwitchStatus:", crossSwitchStatus))
                        dialog.crossSwitchStatus = crossSwitchStatus
                    }
                    if (safeIntent.hasExtra("aiPersonalizedSwitchStatus")) {
                        val aiStatus = safeIntent.getBooleanExtra("aiPersonalizedSwitchStatus", false)
                        LogUtils.i("YOYOAISearchAuthDialog", StringFormat.concat("personalizedStatus:", aiStatus))
                        // The personalized-switch status from the result is stored in the dialog's
                        // `isShowTitle` flag.
                        dialog.isShowTitle = aiStatus
                    }
                    val activities = ActivityStack.activities
                    val currentActivity = ActivityStack.getTopComponentActivity()
                    // When the top activity is a HomeActivity, only its page id and exposure sub
                    // id are set, and the method returns without sending the tracking event below.
                    if (currentActivity is HomeActivity) {
                        currentActivity.javaClass
                        val spId = CoroutineLauncher.getPageName("H56")
                        val subTpId = dialog.subTpId
                        currentActivity.pageId = spId
                        currentActivity.exposureSubTpId = subTpId
                        return
                    }
                    val track = Tracking.tracker
                    // The linked map keeps insertion order, so the event arguments always start
                    // with sp_id and sp_name, followed by sub_tp_id when present and then tp_id.
                    val args = MapFactory.linkedMapOf("sp_id", "H56", "sp_name", "")
                    // An empty `subTpId` is left out of the event entirely rather than sent as an
                    // empty value.
                    if (dialog.subTpId.length > 0) {
                        args.put("sub_tp_id", dialog.subTpId)
                    }
                    args.put("tp_id", dialog.tpId)
                    track.track("881301100", args)
                }
            }
            21 -> {
                val fragment = target as GeneralTabFragment
                val result = value as ActivityResult
                if (result.resultCode == -1) {
                    val aiSo = fragment.aiSoProvider
                    val context = fragment.requireContext()
                    val cloudAccount = q.q.q.q.a.b(context, result.data)
                    CrossAiSwitchManager.INSTANCE.javaClass
                    val crossAiSwitchStatus = CrossAiSwitchManager.queryCrossAiSwitchStatus(cloudAccount.account)
                    // Comparing with `== true` turns a null switch query into false.
                    val yoYoAiSwitchStatus = YoYoAiSwitchManager.queryYoYoAiSwitchStatus() == true
                    val queryAuthorizedApplicationSwitch = ExternalSwitchManager.queryAuthorizedApplicationSwitch()
                    // Local AI runs only when all three switches are on. If any one is off, the
                    // method returns before the user id is written to the state and before any
                    // request starts.
                    if (!crossAiSwitchStatus || !yoYoAiSwitchStatus || !queryAuthorizedApplicationSwitch) {
                        return
                    }
                    val viewModel = aiSo.viewModel
                    // The current state is cast to ContentCombineData and may be null, so its user id is
                    // only set when a result exists.
                    val value = viewModel.repository.stateFlow.value as ContentCombineData?
                    if (value != null) {
                        value.localAiInfo?.userId = cloudAccount.account
                    }
                    // Without page data there is no query to rerun, so the account is written to
                    // the state but local AI is not triggered.
                    val bindingProperties = aiSo.pageData
                    if (bindingProperties != null) {
                        val query = bindingProperties.query
                        val reqNo = query.reqNo
                        // Only the first LocalAiAuthItem in the current items gets the account.
                        // With no such item, `authConfig` stays null and is passed to
                        // triggerLocalAi as null.
                        val result = viewModel.repository.stateFlow.value as ContentCombineData?
                        val filterIsInstance =
                            result?.items?.filterIsInstance<LocalAiAuthItem>()
                                ?.firstOrNull() as? LocalAiAuthItem
                        filterIsInstance?.userId = cloudAccount.account
                        // The local AI row (AuthConfig) is the auth row's query, order, signed-in user and flags.
                        val authConfig = filterIsInstance?.let {
                            AuthConfig(it.query, it.order, it.userId, it.isCrossSearch, it.isLocalTab)
                        }
                        AiSoProvider.triggerLocalAi(viewModel, query, reqNo, authConfig, context)
                    }
                }
            }
            else -> {
                // Any Exception from reading the sign-in result or from the switch query is logged
                // under the settings activity tag and is not rethrown.
                val activity = target as YOYOAiSearchSettingActivity
                val result = value as ActivityResult
                val flag = YOYOAiSearchSettingActivity.DEFAULT_STATE
                if (result.resultCode == -1) {
                    try {
                        val cloudAccount = q.q.q.q.a.b(activity, result.data)
                        CrossAiSwitchManager.INSTANCE.javaClass
                        val crossAiSwitchStatus = CrossAiSwitchManager.queryCrossAiSwitchStatus(cloudAccount.account)
                        cloudAccount.account
                    } catch (th: Exception) {
                        LogUtils.e(
                            "YOYOAiSearchSettingActivity",
                            StringFormat.concat("loginActivityResultLauncher Failed to parse sign-in result: ", th.message),
                        )
                    }
                }
            }
        }
    }



    /**
     * Runs only while the holder's player exists and is playing. It seeks to `position` in
     * milliseconds, then highlights the timeline chapter that covers the matching second.
     */
    fun updatePlaybackHighlight(position: Long) {
        val holder = target as AiVideoHolder
        val player = holder.playerView.player
        if (player == null || !player.isPlaying) {
            return
        }
        holder.seekTo(position, false)
        // Integer division drops the remainder, so 65400 ms becomes second 65.
        val sec = position / 1000
        val videoData = holder.videoData
        val timeTitle = videoData?.timeTitle
        val items = timeTitle?.items
        // `size` is the last valid index. An absent or empty list gives -1, and the method
        // returns.
        val size = (if (items != null) items!!.size else 0) - 1
        if (size < 0) {
            return
        }
        // The scan runs from the last item back to the first, so the first type-1 item whose start
        // is at or before `sec` is the latest chapter reached. With starts of 0, 30 and 60, second
        // 65 picks index 2 and second 45 picks index 1.
        loop@ for (i in size downTo 0) {
            var it: TimelineItem? = null
            if (items != null) {
                it = ListUtils.getOrNull(i, items as List<*>?) as TimelineItem?
            }
            if (it == null) continue
            // Items of any type other than 1 are never highlighted.
            if (it.type != 1 || sec < it.startSecs) continue
            if (!it.selected) {
                var oldPosition = -1
                val data = holder.videoData
                val title = data?.timeTitle
                val tItems = title?.items
                if (data != null && title != null && tItems != null) {
                    var newIndex = 0
                    // Every selected flag is cleared here, and `oldPosition` keeps the index of
                    // the last one cleared so that row can be redrawn.
                    for (item in tItems) {
                        val index = newIndex++
                        if (index < 0) throw ArithmeticException("Index overflow has happened.")
                        val timelineItem = item as TimelineItem
                        if (timelineItem.selected) {
                            timelineItem.selected = false
                            oldPosition = index
                        }
                    }
                }
                val adapter = holder.timeAdapter
                if (oldPosition != -1) {
                    adapter.notifyItemChanged(oldPosition)
                }
                if (!it.selected) {
                    it.selected = true
                    adapter.notifyItemChanged(i)
                    holder.postIdleTask(i)
                }
            }
            // The loop stops at the first matching chapter even when it was already selected, so
            // no earlier chapter is ever considered.
            break
        }
    }



    /**
     * Forwards the end-of-playback event unchanged to the wrapped speech object.
     */
    override fun onEnd() {
        (target as PersonTtsSpeechWrapper).onEnd()
    }

    /**
     * The target for this callback is a no-argument function, which is invoked on each engine
     * upgrade.
     */
    override fun onEngineUpgraded() {
        val counter = CardClientHolder.CARD_ENGINE_UPGRADE_COUNTER
        (target as kotlin.jvm.functions.Function0<kotlin.Unit>).invoke()
    }

    /**
     * Forwards the pull-down exit to the video list manager.
     */
    override fun onExit() {
        (target as MixVideoListViewManager).exitPullDown()
    }

    override fun onFastScrollChanged(
        position: Int,
        offset: Int,
        progress: Float,
    ) {
        // A new ScrollProgressListener is built for each event from the target view and `kind`, so
        // no progress state carries over from one scroll event to the next.
        ScrollProgressListener(target as View, kind).onFastScrollChanged(position, offset, progress)
    }


    /**
     * Passes the search-kit switch result string, which may be null, to SearchServiceClient
     * together with the target callback.
     */
    override fun onSuccess(result: String?) {
        SearchServiceClient.onSwitchResult(target as SetSwitchCallback, result)
    }
}
