/*
 * Dispatches on kind: with 0 it turns a PillClickEvent into opening a web detail page plus a
 * then-ask click tracking call, and with any other kind it reacts to a Boolean connectivity value.
 * When the network drops, it may mark the view model as network-suppressed, show the notice view
 * and block the result list, then sets pageState to 2. When the network returns, it restores the
 * query and reruns or re-dispatches the search only if suppression, a late search stage and
 * pageState 2 all hold, then sets pageState to 0. The fragment and its resultViewModel hold all
 * the shared state.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.hihonor.search.feature.aiso.AisoResultFragment
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.utils.LogUtils

/**
 * 按 kind 分派：0 处理 pill 点击事件，其他值处理网络状态变化。
 */
class AisoResultObserver2(private val fragment: AisoResultFragment, private val kind: Int) :
    Observer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val aisoResultFragment =
                    fragment
                // The cast throws ClassCastException if a kind-0 observer gets anything but a
                // PillClickEvent; the else branch likewise expects a Boolean.
                val pillClickEvent = value as PillClickEvent
                // A detached fragment has no context, so the web page is skipped but the tracking
                // below still runs.
                aisoResultFragment.context?.let { context ->
                    ActivityRouter.openWebDetail(
                        context,
                        AdRequest(
                            pillClickEvent.query,
                            "H02",
                            "result_page",
                            "H26",
                            false,
                            moduleName = "9"
                        )
                    )
                }
                val eventLabel = pillClickEvent.label
                val viewModel = aisoResultFragment.resultViewModel
                // The tracked query is the floor title at the clicked position, falling back to
                // the view model's request id and then to an empty string when both are absent.
                val pillQuery = viewModel.floorTitles[pillClickEvent.position] ?: (aisoResultFragment.resultViewModel.requestId ?: "")
                val pillPosition = pillClickEvent.position
                var pillSource: String? = aisoResultFragment.resultViewModel.floorSubtitles[pillPosition]
                // A missing or empty web request id is replaced by the tracker's current one and stored, so
                // later clicks on this position reuse it.
                if (pillSource == null || pillSource.isEmpty()) {
                    pillSource = AnalyticsHolder.tracker.webReqId
                    aisoResultFragment.resultViewModel.floorSubtitles.put(pillPosition, pillSource)
                }
                SearchTrackUtil.trackThenAskClick(
                    aisoResultFragment.resultViewModel.thenAskCount, eventLabel, "0", pillQuery, pillSource,
                    aisoResultFragment.resultViewModel.searchId, "H02",
                    aisoResultFragment.resultViewModel.getFirstTitle()
                )
            }
            else -> {
                val isConnected = value as Boolean
                val aisoResultFragment2 =
                    fragment
                LogUtils.i("AiSoResFrag", StringFormat.concat("network change:", isConnected))
                val concatAdapter = aisoResultFragment2.adapter
                // Counts AiHeadAdapter entries in the concat adapter; a missing adapter counts as
                // 0, so every branch below that needs one or more than one of them is skipped.
                val hintAdapterCount = concatAdapter?.adapters?.count { it is AiHeadAdapter } ?: 0
                var hintAdapterIndex: Int? = null
                var aiHintAdapter: AiHeadAdapter? = null
                var noticeHandled = false
                if (isConnected) {
                    // 网络恢复
                    if (!aisoResultFragment2.resultViewModel.networkSuppressed || aisoResultFragment2.resultViewModel.getSearchStage() <= 6 || aisoResultFragment2.pageState != 2) {
                        aisoResultFragment2.resultViewModel.networkSuppressed = false
                    } else {
                        val hnHomeActivity =
                            aisoResultFragment2.activity as HomeActivity
                        hnHomeActivity.restoreQueryText()
                        // With more than one head adapter the search is not restarted; the index
                        // of the first AiHintAdapter (null if none is found) is posted to the
                        // fragment view instead. Otherwise startAskSearch reruns the ask.
                        if (hintAdapterCount > 1) {
                            val concatAdapter2 = aisoResultFragment2.adapter
                            var firstAiHintAdapterCount: Int? = null
                            concatAdapter2?.adapters?.let {
                                for (index2 in it.indices) {
                                    val adapter = it.getOrNull(index2) ?: continue
                                    if (adapter is AiHintAdapter) {
                                        firstAiHintAdapterCount = index2
                                        break
                                    }
                                    if (adapter is AiHeadAdapter) {
                                    }
                                }
                            }
                            hintAdapterIndex = firstAiHintAdapterCount
                            aisoResultFragment2.view?.post(DispatchRunnable4(12, hintAdapterIndex, aisoResultFragment2))
                        } else {
                            aisoResultFragment2.startAskSearch("networkObserver", false)
                        }
                    }
                    // Reset on every reconnect, so a repeated connected event cannot re-enter the
                    // restore branch until another disconnect sets it back to 2.
                    aisoResultFragment2.pageState = 0
                } else {
                    val searchState = aisoResultFragment2.resultViewModel.getSearchStage()
                    // Both offline branches need exactly one head adapter, plus either a search
                    // stage below 4 or stage 10 with no ask content yet. Both do the same work:
                    // set suppression, post to the first head adapter's root view, show the notice
                    // view in state 2 and make the list unavailable to the user.
                    if (searchState < 4 && hintAdapterCount == 1) {
                        aisoResultFragment2.resultViewModel.networkSuppressed = true
                        val concatAdapter3 = aisoResultFragment2.adapter
                        concatAdapter3?.adapters?.let {
                            for (index3 in it.indices) {
                                if (it[index3] is AiHeadAdapter) {
                                    aiHintAdapter = it[index3] as AiHeadAdapter?
                                    break
                                }
                            }
                        }
                        if (aiHintAdapter != null) {
                            aiHintAdapter?.binding?.root?.post(
                                DispatchRunnable4(14, aiHintAdapter, aisoResultFragment2)
                            )
                        }
                        aisoResultFragment2.binding?.noticeView?.setVisibility(View.VISIBLE)
                        aisoResultFragment2.binding?.noticeView?.state = 2
                        aisoResultFragment2.binding?.noticeView?.applyDefaultStyle()
                        aisoResultFragment2.binding?.fragmentRecycler?.available4User = false
                        noticeHandled = true
                    } else if (searchState == 10 && !aisoResultFragment2.hasAskContent() && hintAdapterCount == 1) {
                        aisoResultFragment2.resultViewModel.networkSuppressed = true
                        val concatAdapter4 = aisoResultFragment2.adapter
                        concatAdapter4?.adapters?.let {
                            for (index4 in it.indices) {
                                if (it[index4] is AiHeadAdapter) {
                                    aiHintAdapter = it[index4] as AiHeadAdapter?
                                    break
                                }
                            }
                        }
                        if (aiHintAdapter != null) {
                            aiHintAdapter?.binding?.root?.post(
                                DispatchRunnable4(14, aiHintAdapter, aisoResultFragment2)
                            )
                        }
                        aisoResultFragment2.binding?.noticeView?.setVisibility(View.VISIBLE)
                        aisoResultFragment2.binding?.noticeView?.state = 2
                        aisoResultFragment2.binding?.noticeView?.applyDefaultStyle()
                        aisoResultFragment2.binding?.fragmentRecycler?.available4User = false
                        noticeHandled = true
                    }
                    // Forced true when there is a result, more than one head adapter and a stage
                    // below 4, even though neither branch above ran; otherwise it copies
                    // noticeHandled. Example: 1 adapter at stage 3 gives true through
                    // noticeHandled, and 1 adapter at stage 5 gives false.
                    aisoResultFragment2.resultViewModel.noticeShown =
                        if (!aisoResultFragment2.resultViewModel.hasResult() || hintAdapterCount <= 1 || searchState >= 4) {
                            noticeHandled
                        } else {
                            true
                        }
                    // Marks the page as disconnected; the reconnect branch requires this value
                    // before restoring.
                    aisoResultFragment2.pageState = 2
                }
            }
        }
    }
}
