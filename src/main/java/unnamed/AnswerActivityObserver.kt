package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.AiExceptionAdapter
import com.hihonor.search.feature.aiso.AiRefAdapter
import com.hihonor.search.feature.aiso.AiSuggAdapter
import com.hihonor.search.feature.aiso.AiThinkAdapter
import com.hihonor.search.feature.aiso.AisoAnswerActivity
import com.hihonor.search.utils.LogUtils

/**
 * AisoAnswerActivity's handlers of its view model's states, picked by [kind] (the result
 * fragment, AisoResultFragment, does the same work inline):
 * 0 a dialog event: the page's dialog provider shows it;
 * 1 a gallery state: scrolls back to the head card when the answer has content;
 * 2 an action: drops the last question's floors;
 * 3 the floors: builds one adapter per floor and shows them, then scrolls to the newest floor;
 * 4 a search stage: refreshes the search box hint; on the live page it updates the floors for the stage
 * (AisoResultViewModel.updateFloors, as the fragment's stage observer does) and picks the notice by the
 * fragment's stage observer's rule (AisoResultObserver.showNotice): a search that ends (10) with no
 * answer shows the network notice (error HS-002) or the server notice (a network error), no answer
 * (8) the no-result notice, a new search (1) hides it.
 */
class AnswerActivityObserver(private val activity: AisoAnswerActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as AiSoAppInfo
                (activity.columnLazy.value as AiSoProvider2).showAiSoDialog(event, activity.pageId, null, null, false)
            }
            1 -> if (activity.hasAnswerImages()) {
                activity.scrollToHeadCard()
            }
            2 -> activity.removeAskStopListeners()
            3 -> {
                @Suppress("UNCHECKED_CAST")
                showFloors(value as List<MetaCardResult>)
            }
            else -> {
                activity.updateSearchHint()
                val hasAnswer = activity.resultAdapter?.adapters.orEmpty().any { it is AiHeadAdapter && it.hasAnswer() }
                // The live page's floors follow the stage as the fragment's (AisoResultObserver kind 0);
                // in then-ask mode the idle stage 0 keeps the floors shown.
                if (!activity.isHistoryMode && !(activity.viewModel.isThenAskSupported() && value == 0)) {
                    activity.viewModel.updateFloors(value as Int, hasAnswer)
                }
                if (activity.isYoyoAgent && !activity.isHistoryMode) {
                    AisoResultObserver.showNotice(value as Int, hasAnswer, activity.viewModel, activity.resultAdapter, activity.binding.noticeView) {
                        activity.binding.recyclerView.scrollable = it
                    }
                }
            }
        }
    }

    private fun showFloors(floors: List<MetaCardResult>) {
        LogUtils.i(TAG, "floorsObservable size:${floors.size}")
        if (floors.isEmpty()) {
            return
        }
        val viewModel = activity.viewModel
        val resultAdapter = activity.resultAdapter
        val old = listOf(*resultAdapter?.arrayOfAdapter.orEmpty())
        // Floors that map to null are dropped, so adapter positions can be fewer than floors.
        val adapterList: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>> =
            floors.mapIndexedNotNull { index, floor ->
                when (viewModel.floorFunctionList.getOrNull(index)?.code) {
                    "head" -> AiHeadAdapter(
                        activity,
                        "head",
                        viewModel.floorTitles[index] ?: "",
                        viewModel.floorSubtitles[index] ?: Tracking.tracker.webReqId,
                        old.filterIsInstance<AiHeadAdapter>().getOrNull(floor.aiFloorIndex),
                        floor,
                    ).takeIf { viewModel.hasAskContent(floor, index != floors.lastIndex) }

                    "think" -> AiThinkAdapter(
                        activity.getString(R.string.aiso_think_thinking),
                        old.filterIsInstance<AiThinkAdapter>().getOrNull(floor.aiFloorIndex),
                        floor,
                    )

                    "suggestion" -> AiSuggAdapter().takeIf { floor.cards?.firstOrNull { it.id == 2 } != null }

                    "aiso_bottom" -> AiRefAdapter(
                        old.filterIsInstance<AiRefAdapter>().getOrNull(floor.aiFloorIndex),
                    ).takeIf {
                        !viewModel.isThenAskSupported() &&
                            (index == floors.lastIndex || floor.data?.event?.isNotEmpty() == true) &&
                            viewModel.hasAskContent(floor, true)
                    }

                    "system_exception" -> AiExceptionAdapter().takeIf {
                        floor.hasError() && viewModel.hasAskContent(floor, true)
                    }

                    "hint" -> AiHintAdapter(activity, viewModel.floorTitles[index].orEmpty(), index)

                    // The mind-map floor has no function entry: its own code names it; it belongs
                    // to the question (head) before it.
                    else -> if (floor.code == "mind") {
                        val headKey = floors.subList(0, index).indexOfLast { it.code == "head" }
                        val itemKey = headKey.takeIf { it >= 0 }
                            ?: viewModel.floorFunctionList.indexOfLast { it?.code == "head" }
                        activity.exposureHelper?.let {
                            AiMindAdapter(activity, viewModel.floorTitles[itemKey].orEmpty(), "mind", it, false, itemKey)
                        }
                    } else {
                        null
                    }
                }
            }
        LogUtils.i(TAG, "adapterList size:${adapterList.size}")
        // The scroll target is the saved last floor when valid, else the newest floor once the
        // list has grown; a position saved for restoring wins over both.
        var target = -1
        if (viewModel.isThenAskSupported()) {
            if (viewModel.lastFloorIndex in adapterList.indices) {
                target = viewModel.lastFloorIndex
            } else if (old.size < adapterList.size) {
                target = adapterList.lastIndex
            }
        }
        resultAdapter?.setAdapters(adapterList)
        // The history mode keeps the list invisible until its saved floors arrive.
        activity.resultRecyclerView?.visibility = View.VISIBLE
        activity.updateSearchHint()
        val restore = viewModel.position
        if (restore != null) {
            viewModel.position = null
            target = restore.metaCardIndex
        }
        if (target in adapterList.indices) {
            val row = adapterList.take(target).sumOf { it.itemCount }
            activity.resultRecyclerView?.postDelayed({
                (activity.resultRecyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(row, 0)
            }, 300)
        }
    }

    private companion object {
        const val TAG = "AisoAnswerActivity"
    }
}
