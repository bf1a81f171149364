/*
 * Steps a keyword bubble through each word of one payload, about 800 ms per word, filling the
 * state, keyword and summary texts through the host's binding. Each step also checks whether the
 * keyword view is on screen and sends the exposure event at most once per payload, using the
 * payload's exposureStatus flag as shared state. The run does nothing once the host's view model
 * reports search stage 4 or later.
 */
package unnamed

import android.view.View
import com.hihonor.search.R
import com.hihonor.search.widget.exposure.getVisibleAreaPercent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The key-word bubble run AiHeadObserver launches for each key-word update (the launched block itself). */
class AisoStateRefresher(private val host: AiHeadAdapter, private val initialPayload: KeyWordsData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refresh()

    suspend fun refresh() {
        val vm = host.answerViewModel
        // A null view model does not stop the run; only a stage of 4 or above does.
        if (vm != null && vm.getSearchStage() >= 4) return

        val data = initialPayload
        data.words.indices.forEach { i ->
            // 更新状态文案
            updateUiState(i)

            // 判断可见性并上报曝光埋点（每个数据只上报一次）
            val tvKeyword = host.binding?.tvKeyword
            // The flag lives on the payload, so a later run with the same payload object reports
            // nothing; with three words and the view visible from the first step, only that first
            // step reports.
            if (tvKeyword != null && !data.exposureStatus && tvKeyword.getVisibleAreaPercent() > 0) {
                reportExposureEvent()
                data.exposureStatus = true
            }

            // 控制节奏
            delay(800)
        }
    }

    private fun updateUiState(index: Int) {
        val ctx = host.context

        // 状态文字
        if (host.personalized) {
            host.binding?.tvSemantic?.text = ctx.getString(R.string.aiso_state_personalize_complete)
        } else {
            host.binding?.tvSemantic?.text = ctx.getString(R.string.aiso_state_semantatic_complete)
        }

        // 关键词：拼接 # + 词
        host.binding?.tvKeyword?.text = "#" + index.wordAt(initialPayload.words)

        // 摘要文案
        host.binding?.tvSummary?.text = ctx.getString(R.string.aiso_state_summary)

        // the steps take room once they have their words
        host.binding?.root?.findViewById<View>(R.id.ll_ai_states)?.visibility = View.VISIBLE
    }

    private fun reportExposureEvent() {
        var extra = linkedMapOf(
            "event_type" to "1",
            "ai_module" to "6",
            "tp_id" to host.tpId,
            "req_id" to (host.answerViewModel?.floorTitles?.get(host.floorPosition) ?: ""),
            "web_req_id" to host.webRequestId,
            "llm_code" to (host.answerViewModel?.currentLlmCode() ?: ""),
        )
        val viewModel = host.answerViewModel
        // A null isHistory also counts as not true, so sub_tp_id is added in that case too.
        if (host.isHistory != true) {
            extra.put("sub_tp_id", "H26")
        }
        if (viewModel != null && viewModel.thenAskCount != -1) {
            extra.put("then_ask_id", viewModel.getFirstTitle())
            extra.put("then_ask_idx", viewModel.thenAskCount.toString())
        }
        AisoRepositoryProvider.tracker().reportEvent("881301010035", extra)
    }
}

/** The key word at this index of [words] (the bubble run steps through every index in order). */
fun Int.wordAt(words: List<*>): Any? = words[this]
