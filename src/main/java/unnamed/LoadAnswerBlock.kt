package unnamed

import com.hihonor.search.feature.aiso.data.model.AdPolicy
import com.hihonor.search.feature.aiso.data.model.AiImageRecord
import com.hihonor.search.feature.aiso.data.model.AiNegFeedbackLikeState
import com.hihonor.search.feature.aiso.data.model.BodyReferences
import com.hihonor.search.feature.aiso.data.model.HistoryExtBean
import com.hihonor.search.feature.aiso.data.model.Image
import com.hihonor.search.feature.aiso.data.model.ImageInfo
import com.hihonor.search.feature.aiso.data.model.PowerByResp
import com.hihonor.search.feature.aiso.data.model.Seatbid
import com.hihonor.search.feature.aiso.data.model.VideoItem
import com.hihonor.search.feature.aiso.data.model.WeatherData
import com.hihonor.search.feature.mainpage.data.remote.model.Function
import com.hihonor.search.utils.LogUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The answer page's history mode (AisoAnswerActivity posts DispatchRunnable4 kind 7 with the
 * history id): the saved AiSearchHistory row, and in then-ask mode every row of its conversation
 * (the rows sharing its trace id, str_1, oldest first), is turned back into the page's state as
 * AisoResultViewModel.saveSearchRecord wrote it: one head floor per row, with its question, model,
 * answer and think text, references, images, videos, rich media, weather, feedback and ad state.
 * The search ends at the finished stage (5), so nothing is requested again.
 */
class LoadAnswerBlock(
    private val historyId: Long,
    private val viewModel: AisoResultViewModel,
    private val restored: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The rows are read off the main thread, on the store's IO context.
        val row = withContext(AiSearchStore.dispatcher) { AiSearchStore.findHistoryById(historyId) }
        if (row == null) {
            LogUtils.i(TAG, "no history $historyId")
            setValueAwait(viewModel.searchStage, 8)
            return
        }
        val traceId = row.str1
        val rows = if (traceId.isNullOrEmpty()) listOf(row)
        else withContext(AiSearchStore.dispatcher) { AiSearchStore.findHistoryByStr(traceId) }.ifEmpty { listOf(row) }
        LogUtils.i(TAG, "load history $historyId rows=${rows.size} restored=$restored")
        val floors = ArrayList<MetaCardResult>()
        viewModel.floorFunctionList.clear()
        rows.forEachIndexed { index, history ->
            restoreRow(index, history)
            viewModel.floorFunctionList.add(Function(code = "head"))
            floors.add(MetaCardResult(code = "head", pageId = history.reqId, aiFloorIndex = index))
        }
        viewModel.searchFinishedState.value = true
        viewModel.searchingState.value = true
        viewModel.loadingState.value = true
        setValueAwait(viewModel.searchStage, 5)
        setValueAwait(viewModel.cardListState, floors)
    }

    /** One saved answer back into the view model, as floor [index]. */
    private fun restoreRow(index: Int, history: AiSearchHistory) {
        val vm = viewModel
        vm.thenAskCount = index
        vm.lastFloorIndex = index
        vm.cityCode = history.query
        vm.requestId = history.reqId
        vm.searchStartTime = history.startTime
        vm.cpSessionId = history.cpSessionId
        vm.supportPpt = history.isSupportPpt == true
        vm.traceId = history.str1 ?: ""
        vm.floorTitles[index] = history.query
        vm.floorSubtitles[index] = history.bReqId
        history.llmInfo?.let { MoshiHolder.fromJson<PowerByResp>(it) }?.let { powerBy ->
            vm.powerBy = powerBy
            vm.llmList = powerBy.llms
            vm.currentLlm = powerBy.llms?.firstOrNull { it.llmCode == powerBy.currentLlmCode }
        }
        vm.weatherState.value = history.weatherData?.let { MoshiHolder.fromJson<WeatherData>(it) }
        vm.imageList = history.namiPic?.let { MoshiHolder.fromJson<List<Image>>(it) }?.toMutableList() ?: ArrayList()
        // An image's risk result is not in its JSON: the record's passed paths say which images show.
        val passed = history.picRiskPassResult?.let { MoshiHolder.fromJson<AiImageRecord>(it) }?.passed.orEmpty()
        vm.imageList.forEach { it.riskResult = if (it.url in passed) 1 else 0 }
        vm.updateImageInfo(false)
        vm.answerText = history.answer ?: ""
        vm.thinkText = history.think ?: ""
        vm.outlineText = history.outline
        history.refer?.let { MoshiHolder.fromJson<List<BodyReferences>>(it) }?.let { references ->
            vm.floorThinkMap[index] = references
            vm.referencesState.value = references
        }
        history.feedbackState?.let { MoshiHolder.fromJson<AiNegFeedbackLikeState>(it) }?.let { vm.negFeedbackState = it }
        history.json1?.let { MoshiHolder.fromJson<AdPolicy>(it) }?.let { vm.adPolicy = it }
        history.json2?.let { MoshiHolder.fromJson<List<Seatbid>>(it) }?.let { vm.sessionUrls.addAll(it) }
        history.json3?.takeIf { it.isNotEmpty() }?.let { MoshiHolder.fromJson<List<VideoItem>>(it) }?.let { videos ->
            vm.videoItems.addAll(videos)
            videos.forEach { video -> video.vid?.let { SharedCacheHolder.entries[it] = video } }
        }
        history.json4?.takeIf { it.isNotEmpty() }?.let { MoshiHolder.fromJson<Map<String, List<ImageInfo>>>(it) }
            ?.let { vm.imageInfoMap.putAll(it) }
        history.json5?.let { MoshiHolder.fromJson<HistoryExtBean>(it) }?.richMedias?.let { medias ->
            vm.richMediaItems.addAll(medias)
            medias.forEach { media -> media.id?.let { RichMediaCache.cache[it] = media } }
        }
        // The answer is drawn as the stream drew it: think text in front of the answer, except a
        // deep-think model's, which shows in the think area only (answerState below).
        val renderer = vm.getAnswerMarkwon(index, null)
        val answer = vm.answerText
        val summary = AnswerText(renderer?.parseRichText(answer, vm.thinkText.takeUnless { vm.isDeepThink() }) ?: answer)
        vm.summaryState.value = summary
        // Each floor keeps what it shows, so every restored floor binds its own answer.
        vm.floorImages[index] = summary
        vm.floorThinkTexts[index] = vm.thinkText
        vm.floorLlms[index] = vm.currentLlm
        if (vm.thinkText.isNotEmpty()) {
            val think = AnswerText(vm.getAnswerMarkwon(index, true)?.parseRichText(" ", vm.thinkText) ?: vm.thinkText)
            vm.answerState.value = think
            vm.floorSubTexts[index] = think
        }
    }

    private companion object {
        const val TAG = "AisoResultVM"
    }
}
