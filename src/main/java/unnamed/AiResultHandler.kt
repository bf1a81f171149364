/*
 * Receives the streamed parts of one AI search answer through AisoResultCallback and writes them
 * into AisoResultViewModel state. Think and answer chunks accumulate in two shared StringBuffers
 * and are re-rendered into the view model on every chunk. Images, rich media and videos add
 * placeholder marks to the answer buffer. Ads and file-risk results update id sets and risk maps.
 * onStop, onAnswerEnd, onCompletion and onError move the search stage. The counters, sets and Ref
 * holders come from the caller, so values gathered by onSwitch, onPoi, onQuickService, onAdment
 * and onFileRiskResults are still there when onCompletion reports on them.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.hihonor.search.R
import com.hihonor.search.base.preload.PreLoadable
import com.hihonor.search.feature.aiso.data.model.AdPolicy
import com.hihonor.search.feature.aiso.data.model.AdRiskInfo
import com.hihonor.search.feature.aiso.data.model.Adment
import com.hihonor.search.feature.aiso.data.model.AiImageRecord
import com.hihonor.search.feature.aiso.data.model.AisoLLM
import com.hihonor.search.feature.aiso.data.model.ChatMessage
import com.hihonor.search.feature.aiso.data.model.FileRiskResult
import com.hihonor.search.feature.aiso.data.model.Image
import com.hihonor.search.feature.aiso.data.model.ImageInfo
import com.hihonor.search.feature.aiso.data.model.PoiResp
import com.hihonor.search.feature.aiso.data.model.PowerByResp
import com.hihonor.search.feature.aiso.data.model.QuickServiceData
import kotlin.jvm.internal.Ref
import com.hihonor.search.feature.aiso.data.model.RichMedia
import com.hihonor.search.feature.aiso.data.model.Seatbid
import com.hihonor.search.feature.aiso.data.model.VideoItem
import com.hihonor.search.feature.aiso.data.model.WeatherResp
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.toJson
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * The constructor parameters are mutable holders shared with the caller, not copies. The buffers,
 * counters, id sets and Ref objects are written by the callbacks below and read again in
 * onCompletion, so the caller must pass fresh instances for each search to keep the counts from
 * mixing.
 */
class AiResultHandler(
    val viewModel: AisoResultViewModel,
    private val answerBuffer: StringBuffer,
    private val reqId: String,
    private val webReqId: String,
    private val emptyAdCount: AtomicInteger,
    private val illegalAdIds: HashSet<String>,
    private val shownAdIds: HashSet<String>,
    private val trackAds: Boolean,
    private val imageRiskFlag: Ref.BooleanRef,
    private val keepImageResults: Boolean,
    private val noRiskUrls: HashSet<String>,
    private val collectPassedUrls: Boolean,
    private val thinkBuffer: StringBuffer,
    private val switchHolder: Ref.ObjectRef<List<Any>?>,
    private val poiHolder: Ref.ObjectRef<PoiResp?>,
    private val chunkCounter: AtomicInteger,
    private val quickServiceHolder: Ref.ObjectRef<QuickServiceData?>,
    private val hasPersonalization: Boolean
) :AisoResultCallback{
    /**
     * onAdment reads ignoreAdRisk from this policy when it builds an AdRiskInfo, and
     * onFileRiskResults reads it when deciding a pass. An ad that arrives before this call is
     * judged by whatever policy the view model already held.
     */
    override fun setAdPolicy(adPolicy: AdPolicy) {
        LogUtils.i("AisoResultVM", "adPolicy:$trackAds, $adPolicy")
        viewModel.adPolicy = adPolicy
    }

    override fun onAdment(ad: Adment) {
        LogUtils.i("AisoResultVM", "onAdment: ${ad.bidid}, ${ad.seatbids?.size}")
        // Each seatbid is handled on its own. emptyAdCount and the two id sets keep growing across
        // calls, so repeated onAdment calls add up until onCompletion reports the totals.
        val seatbids = ad.seatbids
        seatbids?.forEach { seatbid ->
            // an ad with impression trackers but without assets only reports its impression
            val isEmptyAd = if (!seatbid.adm?.firstOrNull()?.impTrackers?.firstOrNull().isNullOrEmpty()
                && seatbid.adm?.firstOrNull()?.assets.isNullOrEmpty()) {
                // The count is shared across all onAdment calls and reaches onCompletion as
                // emptySize. Only the impression is tracked for such an ad; it is never added to
                // the id sets.
                emptyAdCount.incrementAndGet()
                val event = TrackEvent(0, viewModel.currentLlmCode(), "50")
                event.trackingAppInfo = TrackingAppInfo(
                    id = seatbid.aid,
                    reqId = viewModel.requestId ?: "",
                    bidid = ad.bidid,
                    potion = seatbid.position ?: ""
                )
                event.urlParams = UrlParams(
                    time = System.currentTimeMillis(),
                    urls = seatbid.adm?.firstOrNull()?.impTrackers
                )
                AdTrackerHub.track(event)
                true
            } else false

            // An ad is counted at most once across the two id sets, and empty ads are left out of
            // both. Note the branch order: an ad that passes isAdComplete goes into shownAdIds and
            // one that fails goes into illegalAdIds, so onCompletion reports the sizes of the sets
            // exactly as filled here.
            if(!isEmptyAd && !seatbid.aid.let { illegalAdIds.contains(it) || shownAdIds.contains(it) }){
                if (AisoResultViewModel.isAdComplete(viewModel, seatbid)) {
                    shownAdIds.add(seatbid.aid)
                }else{
                    illegalAdIds.add(seatbid.aid)
                }
            }
            // Only when tracking is on are ads stored in sessionUrls and imageIdMap. The duplicate
            // test scans sessionUrls by aid, so the same aid arriving in two onAdment calls keeps
            // only its first seatbid.
            if (trackAds) {
                seatbid.bidid = ad.bidid
                val existed = viewModel.sessionUrls.any { (it as? Seatbid)?.aid == seatbid.aid }
                if (existed) {
                    LogUtils.i("AisoResultVM", "onAdment: duplicate ad: ${seatbid.aid}")
                } else {
                    viewModel.sessionUrls.add(seatbid)
                    val valid = AisoResultViewModel.isAdComplete(viewModel, seatbid)
                    // The entry is keyed by aid. A later FileRiskResult whose bizId equals this
                    // aid finds it in onFileRiskResults and overwrites isPassed with 1 or 2.
                    viewModel.imageIdMap[seatbid.aid] = AdRiskInfo(
                        seatbid.aid,
                        seatbid.position,
                        false,
                        if (viewModel.adPolicy.ignoreAdRisk) 1 else 0,
                        valid
                    )
                }
            }
        }
    }

    override suspend fun onAnswerEnd(llm: String) {
        // The end-of-answer work only runs while searchingState is exactly false, as set by
        // onStop; null or true returns at once. Setting it to true below means that whichever of
        // this method and onCompletion runs first does the work, and the other skips it.
        if (viewModel.searchingState.value != false) {
            return
        }
        LogUtils.i("AisoResultVM", "answerEnd: think=${thinkBuffer.length}, : answer=${answerBuffer.length}, " +
                "noHandleComplete=${viewModel.searchStopped}, isActive=${currentCoroutineContext().isActive}")
        // 9 is the ABORT_USER stage
        if(viewModel.getSearchStage() < 9) {
            LogUtils.e("AisoResultVM", "search complete state < ABORT_USER")
            // The empty-data stop is reported only when nothing at all was shown. That means no
            // stop, no think text, no answer text and no weather card. Weather alone counts as a
            // result.
            if (!viewModel.searchStopped && thinkBuffer.isEmpty() && answerBuffer.isEmpty() && viewModel.weatherState.value == null) {
                viewModel.setSearchStage(8)
                stopReport("HS-001", "empty data", viewModel.requestId, llm, viewModel.currentLlmCode())
            }
        }
        finishAnswer()
        // This must come after finishAnswer. Otherwise onCompletion could see false and repeat the
        // stage change and the history save.
        viewModel.searchingState.set2(true)
        // the mind map is requested once the answer has finished
        if (viewModel.powerBy?.supportMindMapping == true) {
            AisoResultViewModel.fetchOutline(viewModel)
        }
    }

    /**
     * The answer's end with no error (none reported, no stage 8, 9 or 10): the search takes the
     * finished stage 5 and the answered (last head) floor is saved to the history, once per answer.
     */
    private suspend fun finishAnswer() {
        // For example, at stage 4 with no stop, the head floor is saved and the stage becomes 5.
        // If the empty-data branch above has just set stage 8, the condition fails and nothing is
        // saved.
        if (viewModel.getSearchStage() < 5 && !viewModel.searchStopped) {
            viewModel.saveSearchRecord(viewModel.floorFunctionList.indexOfLast { it?.code == "head" })
            viewModel.setSearchStage(5)
        }
    }

    override suspend fun onAnswerChunk(content: String,type:String, isAppend: Boolean) {
        // The first chunk lifts any stage below 4 up to 4. Stages 4 and above, and stage 9 in
        // particular, are left as they are.
        if(viewModel.getSearchStage() != 9 && viewModel.getSearchStage() < 4){
            viewModel.setSearchStage(4)
        }
        // The last floor with code head is the one being answered. Every render below targets that
        // index.
        val currentPosition = viewModel.floorFunctionList.indexOfLast { it?.code == "head" }
        if(type == "think") {
            // With isAppend false, the chunk replaces everything received so far for its type
            // instead of extending it.
            if (isAppend) {
                thinkBuffer.append(content)
            } else {
                thinkBuffer.setLength(0)
                thinkBuffer.append(content)
            }
            // A think chunk marks the answer as not shown. The next answer chunk then flips
            // answerCompleteState again, and think text may be rendered again in the deep-think
            // branch.
            viewModel.isAnswerShown = false
        }else{
            if (isAppend) {
                answerBuffer.append(content)
            } else {
                answerBuffer.setLength(0)
                answerBuffer.append(content)
            }
            // In deep-think mode an answer that arrives with no think text gets a placeholder
            // think string. Because thinkBuffer is then non-empty, this happens only on the first
            // such answer chunk.
            if (viewModel.isDeepThink() && thinkBuffer.isEmpty()) {
                thinkBuffer.append(AppContextHolder2.get().getString(R.string.aiso_no_deep_think_result, ""))
                viewModel.getAnswerMarkwon(currentPosition,true)?.let {
                    val spannable = it.parseRichText(" ", thinkBuffer.toString()
                    )
                    viewModel.answerState.set2(AnswerText(spannable))
                }
            }
            // answerCompleteState is set once per switch from think text to answer text, not on
            // every answer chunk.
            if (!viewModel.isAnswerShown) {
                viewModel.isAnswerShown = true
                viewModel.answerCompleteState.set2(true)
            }
        }
        viewModel.thinkText = thinkBuffer.toString()
        viewModel.answerText = answerBuffer.toString()
        // Without deep think, both texts are rendered together into summaryState and the method
        // returns. The two separate renders below only apply in deep-think mode.
        if(!viewModel.isDeepThink()) {
            viewModel.getAnswerMarkwon(currentPosition,null)?.let {
                val spannable = it.parseRichText(viewModel.answerText, viewModel.thinkText)
                viewModel.summaryState.set2(AnswerText(spannable))
            }
            return
        }
        // Think text goes to answerState only while no answer chunk has arrived since the last
        // think chunk. After that, only the answer part keeps refreshing.
        if(!viewModel.isAnswerShown && viewModel.thinkText.isNotEmpty()) {
            viewModel.getAnswerMarkwon(currentPosition,true)?.let {
                val spannable = it.parseRichText(" ", viewModel.thinkText)
                viewModel.answerState.set2(AnswerText(spannable))
            }
        }
        // The answer is rendered without think text, because in deep-think mode the think part
        // lives in answerState.
        if(viewModel.answerText.isNotEmpty()) {
            viewModel.getAnswerMarkwon(currentPosition,false)?.let {
                val spannable = it.parseRichText(viewModel.answerText, null)
                viewModel.summaryState.set2(AnswerText(spannable))
            }
        }
    }

    override suspend fun onCompletion() {
        // The three sizes are the totals collected by every onAdment call of this search, sent as
        // strings.
        adReport(
            emptySize = emptyAdCount.get().toString(),
            illegalSize = illegalAdIds.size.toString(),
            showSize = shownAdIds.size.toString()
        )
        KeepAliveUtil.completed = true
        KeepAliveUtil.cancelKeepAlive()
        // Each check below uses the Ref holders filled by onSwitch, onPoi and onQuickService. If
        // one of those callbacks never ran, its holder is still null and counts as missing data.
        if(hasPersonalization){
            val switchData = switchHolder.element
            val poiData = poiHolder.element
            val quickServiceData = quickServiceHolder.element
            val aisoLlm = viewModel.currentLlmCode()
            if (poiData == null) {
                val params = linkedMapOf("module_name" to "personal_ai_poi", "error_type" to "24")
                params["error_msg"] = switchData.toJson()
                params["llm_code"] = aisoLlm
                Tracking.tracker.track("881301176", params)
                LogUtils.i("AisoResultVM", "poiData null")
            }
            if (poiData != null) {
                // A POI response counts as good only with error code "1" and a non-null poi. For
                // example, code "1" with a null poi is reported as "POI_1", and a null code is
                // reported as "POI_noCode".
                if (!(poiData.poiErrorCode == "1" && poiData.poi != null)) {
                    val params = linkedMapOf("module_name" to "personal_ai_poi")
                    params["error_type"] = "POI_" + (poiData.poiErrorCode ?: "noCode")
                    params["error_msg"] = (poiData.poiErrorMessage ?: "") + "|" + switchData.toJson()
                    params["llm_code"] = aisoLlm
                    Tracking.tracker.track("881301176", params)
                    LogUtils.i("AisoResultVM", "poiData.poi null | code: ${poiData.poiErrorCode}")
                }
            }
            // This catches the case the check above lets through. Code "1" with an empty but
            // non-null poi list is reported separately with the "poi is empty" message.
            if (poiData?.poiErrorCode == "1") {
                if (poiData.poi?.isEmpty() == true) {
                    val params = linkedMapOf("module_name" to "personal_ai_poi", "error_type" to "24")
                    params["error_msg"] = "poi is empty|" + switchData.toJson()
                    params["llm_code"] = aisoLlm
                    Tracking.tracker.track("881301176", params)
                    LogUtils.i("AisoResultVM", "poiData.poi empty")
                }
            }
            if (quickServiceData == null) {
                val params = linkedMapOf("module_name" to "personal_ai_qs", "error_type" to "24")
                params["error_msg"] = switchData.toJson()
                params["llm_code"] = aisoLlm
                Tracking.tracker.track("881301176", params)
                LogUtils.i("AisoResultVM", "qsData null")
            }
            if (quickServiceData != null) {
                // The same rule applies to quick service: only code "1" with a non-null
                // quickService passes. Every other case is reported with a "QS_" prefix.
                if (!(quickServiceData.quickServiceErrorCode == "1" && quickServiceData.quickService != null)) {
                    val params = linkedMapOf("module_name" to "personal_ai_qs")
                    params["error_type"] = "QS_" + (quickServiceData.quickServiceErrorCode ?: "noCode")
                    params["error_msg"] = (quickServiceData.quickServiceErrorMessage ?: "") + "|" + switchData.toJson()
                    params["llm_code"] = aisoLlm
                    Tracking.tracker.track("881301176", params)
                    LogUtils.i("AisoResultVM", "qsData.qs null | code: ${quickServiceData.quickServiceErrorCode}")
                }
            }
            // Code "1" with an empty quickService list passed the check above, so it is reported
            // here on its own.
            if (quickServiceData?.quickServiceErrorCode == "1") {
                if (quickServiceData.quickService?.isEmpty() == true) {
                    val params = linkedMapOf("module_name" to "personal_ai_qs", "error_type" to "24")
                    params["error_msg"] = "quickService is empty|" + switchData.toJson()
                    params["llm_code"] = aisoLlm
                    Tracking.tracker.track("881301176", params)
                    LogUtils.i("AisoResultVM", "qsData.qs empty")
                }
            }
        }
        // onFileRiskResults clears this flag as soon as any result carrying a url arrives. If it
        // is still set here, no image got a risk verdict, and each image group present is reported
        // as unchecked.
        if (imageRiskFlag.element) {
            val aggregationCount = viewModel.imageList.size
            LogUtils.i("AisoResultVM", "onCompletion noFileRiskResults ${aggregationCount}")
            if (aggregationCount != 0) {
                val url = viewModel.imageList.firstOrNull()?.url ?: ""
                // The last field is the image count and the passed count, which is always 0 here.
                // For example, 3 aggregated images give "3|0".
                riskReportRado(url, "no result", viewModel.requestId ?: "", viewModel.currentLlmCode(), "$aggregationCount|0")
            }
            val standardCount = viewModel.imageInfoMap.values.flatten().sumOf { it.images?.size ?: 0 }
            if (standardCount != 0) {
                // The reported url is the first standard image whose riskResult is not 1, or an
                // empty string when there is none.
                val url = viewModel.imageInfoMap.values.flatten().flatMap { it.images ?: emptyList() }
                    .firstOrNull { it.riskResult != 1 }?.url ?: ""
                riskReportRado(url, "no result", viewModel.requestId ?: "", viewModel.currentLlmCode(), "$standardCount|0")
            }
            val metaImage = viewModel.metaImageState.value.values.firstOrNull()?.firstOrNull()
            if (metaImage != null) {
                riskReportRado(metaImage.url, "no result", viewModel.requestId ?: "", viewModel.currentLlmCode(), "")
            }
        }
        viewModel.loadingState.set2(true)
        val size1 = viewModel.metaImageState.value.size
        val size2 = viewModel.metaImageCache.count()
        val size3 = viewModel.passedImageUrls.size
        LogUtils.i("AisoResultVM", "metaimg size: $size1, map: $size2, pass: $size3")
        // This is the same end-of-answer path as onAnswerEnd. It covers a stream that ends without
        // an answer-end event, and it skips the report when the stage already shows an abort or
        // error.
        if (viewModel.searchingState.value == false) {
            LogUtils.i("AisoResultVM", "answer end in onCompletion")
            if(viewModel.getSearchStage() >= 9) {
                LogUtils.e("AisoResultVM", "search complete but err.")
            }else{
                LogUtils.e("AisoResultVM", "search complete state < ABORT_USER")
                if (!viewModel.searchStopped && thinkBuffer.isEmpty() && answerBuffer.isEmpty() && viewModel.weatherState.value == null) {
                    viewModel.setSearchStage(8)
                    stopReport("HS-001", "empty data", viewModel.requestId, null, viewModel.currentLlmCode())
                }
            }
            finishAnswer()
            viewModel.searchingState.set2(true)
        }
        if(viewModel.getSearchStage() < 9) {
            // The image-jump flag set by onLlmInfo is kept only when the search did not end at
            // stage 9 or higher.
            AppConfigSwitch.AI_SHORTCUT_CACHE.putValue("key_meta_image_support_jump", viewModel.supportImageJump)
        }
        try {
            val cloudData = viewModel.cloudBackupFetcher?.fetchData()
            val historyId = cloudData?.historyId
            // request id check: the backup must belong to this very request
            if (cloudData != null && cloudData.reqId == viewModel.requestId && historyId != null) {
                val data = viewModel.buildImageUrls()
                // The record is left out only when there are no image urls and both id maps are
                // empty. Any one of them alone is enough to write a record.
                val imageListData = if (data == null && viewModel.imageIdMap.isEmpty() && viewModel.componentIdMap.isEmpty()) null
                else
                    AiImageRecord(
                        data,
                        viewModel.componentIdMap,
                        viewModel.imageIdMap,
                        viewModel.extraImageMap
                    )
                val imagesJson = if (viewModel.imageList.isEmpty()) null else MoshiHolder.toJson(viewModel.imageList)
                val recordJson = if (imageListData != null) MoshiHolder.toJson(imageListData) else null
                // The store update runs on AppCoroutineScope, so it outlives this callback. The
                // surrounding try only covers fetching the backup and building the JSON, not the
                // launched write.
                AppCoroutineScope.launch(AiSearchStore.dispatcher) {
                    AiSearchStore.updateImages(imagesJson, recordJson, historyId)
                }
            }
        }catch (t: Throwable){
            LogUtils.e("AisoResultVM", t)
        }
    }

    override suspend fun onLlmInfo(
        info: ChatMessage?,
        errorCode: String,
        sessionId: String?,
        querySessionId: String?
    ) {
        // Session ids are replaced only by a non-empty value that differs from the stored one. A
        // missing id keeps the previous session.
        if (!querySessionId.isNullOrEmpty() && viewModel.querySessionId != querySessionId) {
            viewModel.querySessionId = querySessionId
        }
        if (!sessionId.isNullOrEmpty() && viewModel.sessionId != sessionId) {
            viewModel.sessionId = sessionId
        }
        if(errorCode == "023000015"){
            LogUtils.w("AisoResultVM", "llm not support.")
            viewModel.errorState.set2(AiError("023000015", null, null, null))
        }
        // A cached model choice is cleared only when it equals the current model. A stored choice
        // of a different model is kept, and the invalid event is emitted either way.
        if(errorCode == "023000018"){
            LogUtils.w("AisoResultVM", "llm Is Invalid.")
            if (viewModel.currentLlm?.llmCode == AppConfigSwitch.AI_SHORTCUT_CACHE.get("", "key_switch_ai_llm_code_in_result")) {
                AppConfigSwitch.AI_SHORTCUT_CACHE.putValue("key_switch_ai_llm_code_in_result", "")
            }
            if (viewModel.currentLlm?.llmCode == AppConfigSwitch.AI_SHORTCUT_CACHE.get("", "key_switch_ai_llm_code")) {
                AppConfigSwitch.AI_SHORTCUT_CACHE.putValue("key_switch_ai_llm_code", "")
            }
            viewModel.llmInvalidEvent.emit(true)
        }
        if(!info?.cpSessionId.isNullOrEmpty()) {
            viewModel.cpSessionId = info?.cpSessionId
        }
        // These flags are only ever turned on here. A later response without them does not turn
        // them off.
        if (info?.isSupportPPT == true) {
            viewModel.supportPpt = true
            LogUtils.i("AisoResultVM", "ans support ppt")
        }
        if (info?.isSupportImageJump == true) {
            viewModel.supportImageJump = true
            LogUtils.i("AisoResultVM", "metaimg can jump")
        }
    }

    override suspend fun onError(t: Throwable) {
        // Setting searchStopped first blocks finishAnswer and the empty-data report in any later
        // onAnswerEnd or onCompletion.
        viewModel.searchStopped = true
        if(viewModel.getSearchStage() >= 9) return
        // When a weather card is shown and the displayed summary is still empty, the error is only
        // reported. No errorState is set and the stage is not changed.
        if(viewModel.weatherState.value != null){
            val cardText = viewModel.displayedSummaryState.value?.text
            if(cardText.isNullOrEmpty()) {
                if (t is AiError) {
                    stopReport(t.code, t.message, viewModel.requestId, t.cpError, viewModel.currentLlmCode())
                } else {
                    stopReport("AI_ERROR_99", t.message, viewModel.requestId, null, viewModel.currentLlmCode())
                    LogUtils.w("AisoResultVM", "AI err is $t.")
                }
                return
            }
        }
        // The offline error needs summary text that is non-empty-checkable and empty. A null text
        // fails the check and falls through to the other branches.
        if(!NetworkStateManager.isConnected(false) && viewModel.displayedSummaryState.value?.text?.isEmpty() == true) {
            viewModel.errorState.set2(AiError("HS-002", null, null, null))
        }else if(t !is AiError) {
            stopReport("AI_ERROR_99", t.message, viewModel.requestId, null, viewModel.currentLlmCode())
            LogUtils.w("AisoResultVM", "AI err is $t.")
        }else {
            LogUtils.w("AisoResultVM", "AI err is $t.")
            viewModel.errorState.set2(t)
            stopReport(t.code, t.message, viewModel.requestId, t.cpError, viewModel.currentLlmCode())
        }
        viewModel.updateImageInfo(true)
        // These three error codes mark the output as risky instead of failed. Any stage below 9
        // other than 4 becomes 4, and the method returns before stage 10 is set.
        if(t is AiError && (t.code == "HISP-101101101021" || t.code == "RISK-200001" || t.code == "023000011")){
            viewModel.outputRisk = true
            LogUtils.i("AisoResultVM", "output risk")
            if(viewModel.getSearchStage() != 9 && viewModel.getSearchStage() != 4){
                viewModel.setSearchStage(4)
            }
            return
        }
        viewModel.setSearchStage(10)
    }

    override fun onFileRiskResults(results: List<FileRiskResult>) {
        // Both counts are taken before the loop. They are totals over every known image, while the
        // pass counters below only count passes found in this batch.
        if(results.isEmpty()) return
        val showPass = viewModel.adPolicy.ignoreAdRisk
        val textCount = viewModel.imageList.size
        val standardCount = viewModel.imageInfoMap.values.flatten().sumOf { it.images?.size ?: 0 }
        val position = viewModel.floorFunctionList.indexOfLast { it?.code == "head" }
        var textPassCount = 0
        var standardPassCount = 0
        results.forEach { result ->
            val bizId = result.bizId
            if(!bizId.isNullOrEmpty()) {
                (viewModel.imageIdMap[bizId] as? AdRiskInfo)?.let { cache -> cache.isPassed = if(result.result == 1 || showPass) 1 else 2 }
                val refs: Any? = viewModel.videoItems.find { video -> video.componentId == bizId } ?:
                        viewModel.richMediaItems.find { richMedia -> richMedia.id == bizId }
                // A bizId that matches neither a video nor a rich media item only updates the ad
                // entry above. The rest of this result is skipped.
                if(refs == null) return@forEach
                if(result.result != 1) {
                    val floorWebReqId =
                        (if (viewModel.floorSubtitles.isEmpty()) null else viewModel.floorSubtitles[position])
                            ?: Tracking.tracker.webReqId
                    val riskType: String
                    val url: String
                    if(refs is VideoItem){
                        riskType = refs.componentName ?: ""
                        url = refs.src ?: ""
                    }else if (refs is RichMedia) {
                        riskType = "richMedia"
                        url = refs.items?.firstOrNull()?.coverImage?.url ?: ""
                    }else {
                        riskType = result.type ?: ""
                        url = ""
                    }
                    val params = linkedMapOf("error_type" to "19")
                    params["error_msg"] = result.securityResult.toString()
                    params["req_id"] = viewModel.requestId ?: ""
                    params["web_req_id"] = floorWebReqId
                    params["llm_code"] = viewModel.currentLlmCode()
                    params["risk_type"] = riskType
                    params["biz_id"] = bizId
                    params["url"] = url
                    Tracking.tracker.track("881301176", params)
                }else{
                    // Passed components are grouped by the head floor index as a string key. The
                    // set removes duplicate bizIds.
                    viewModel.componentIdMap.computeIfAbsent(position.toString()) { LinkedHashSet() }
                                    .add(bizId)
                }
            }else{
                val url = result.url
                if (url != null) {
                    // Any url result counts as a risk verdict, so onCompletion skips its "no
                    // result" report.
                    imageRiskFlag.element = false
                    // With no text or standard images known yet, the url is handled directly. A
                    // failing url is reported, a passing one is kept only when keepImageResults is
                    // set, and the url is added to noRiskUrls whatever the verdict.
                    if(textCount == 0 && standardCount == 0) {
                        if (result.result != 1) {
                            riskReportRado(url, result.securityResult.toString(), viewModel.requestId ?: "", viewModel.currentLlmCode(), "")
                        } else if (keepImageResults) {
                            viewModel.passedImageUrls.add(url)
                        }
                        noRiskUrls.add(url)
                    }
                    // Every text image with this url is updated. Two images sharing one url add
                    // two passes to textPassCount.
                    viewModel.imageList.filter { image -> image.url == url }.forEach { image ->
                        if (result.result == 1) {
                            textPassCount++
                            if(collectPassedUrls){
                                viewModel.passedImageUrls.add(url)
                            }
                        }
                        // A result with no verdict is stored as -1, which later counts as not
                        // passed.
                        image.riskResult = result.result ?: -1
                    }
                    // In each ImageInfo only the first image with this url is updated.
                    // standardPassCount grows once per matching ImageInfo.
                    viewModel.imageInfoMap.values.flatten()
                        .filter { imageInfo ->
                            imageInfo.images?.any { image -> image.url == url } == true
                        }
                        .forEach { imageInfo ->
                            imageInfo.images?.find { image -> image.url == url }?.let { img ->
                                if (result.result == 1) {
                                    standardPassCount++
                                    viewModel.passedImageUrls.add(url)
                                }
                                img.riskResult = result.result ?: -1
                            }
                        }
                }
            }
        }
        // For example, 4 text images with 3 passes give "4|3", along with the url of the first
        // image not marked 1 and that url's verdict, if the batch contains one.
        if(viewModel.powerBy?.currentLlmCode == "NAMISO" && textCount != 0 && textPassCount != textCount) {
            val url = viewModel.imageList.firstOrNull { it.riskResult != 1 }?.url ?: ""
            val result = results.firstOrNull { it.url == url }
            riskReportRado(url,
                "${result?.securityResult}|${result?.result}",
                viewModel.requestId ?: "",
                viewModel.currentLlmCode(),
                "$textCount|$textPassCount")
        }
        if(viewModel.isBaiduModel()){
            // postValue lets the check-done signal be set from a background thread.
            viewModel.imageRiskCheckedState.postValue(true)
            if(standardCount != 0 && standardPassCount != standardCount) {
                val url = viewModel.imageInfoMap.values.flatten().flatMap { it.images ?: emptyList() }
                    .firstOrNull { it.riskResult != 1 }?.url ?: ""
                val result = results.firstOrNull { it.url == url }
                riskReportRado(url,
                    "${result?.securityResult}|${result?.result}",
                    viewModel.requestId ?: "",
                    viewModel.currentLlmCode(),
                    "$standardCount|$standardPassCount")
            }
        }
        viewModel.updateImageInfo(false)
    }

    override suspend fun onStop() {
        // searchingState false is what allows onAnswerEnd and onCompletion to run their
        // end-of-answer work.
        viewModel.searchingState.set2(false)
        viewModel.loadingState.set2(false)
        // The stop stage 3 is not applied when the stage view already shows 9.
        if(viewModel.searchStageView.value != 9) {
            viewModel.setSearchStage(3)
        }
    }

    override fun onImages(images: List<Image>) {
        val isNamiAnswer = viewModel.powerBy?.currentLlmCode == "NAMISO"
        // Only the first five images are preloaded. Images without a url are skipped.
        images.take(5).forEach{
            val url = it.url
            if(url != null){
                PreLoadable.preload(it, url)
            }
        }
        if(isNamiAnswer){
            val mid = images.toMutableList()
            // The switch defaults to true when unset. forceNamiPics overrides a switch that is
            // off.
            if(AppConfigSwitch.AI_SHORTCUT_CACHE.get(true, "key_switch_ai_nami_pics") || viewModel.forceNamiPics) {
                viewModel.imageList = mid
            }
        }
        if(viewModel.isBaiduModel()){
            val imageInfo = ImageInfo(images)
            // The mark places the image collection at this point of the answer text. For example,
            // an imageListId of abc adds "\n\n(img_collection:abc)\n\n".
            val markText = "\n\n(img_collection:${imageInfo.imageListId})\n\n"
            if(answerBuffer.isEmpty()){
                imageInfo.isFirstLine = true
            }
            val position = viewModel.floorFunctionList.indexOfLast { it?.code == "head" }.toString()
            // The floor's list is copied, extended and put back under the head floor index key,
            // instead of being changed in place.
            val floorImageInfos = viewModel.imageInfoMap[position]?.toMutableList() ?: mutableListOf()
            floorImageInfos.add(imageInfo)
            viewModel.imageInfoMap[position] = floorImageInfos
            imageInfo.imageListId?.let {
                ImageCacheHolder.imageCache[it] = imageInfo
            }
            // The mark goes into the shared buffer, so later answer chunks are appended after it.
            // Rendering waits for the next chunk.
            viewModel.answerText = answerBuffer.append(markText).toString()
        }
    }

    override suspend fun onKeyWords(keywords: List<Any>) {
        viewModel.keyWordsState.set2(KeyWordsData(keywords, 0))
    }

    override suspend fun onModels(resp: PowerByResp) {
        LogUtils.i("AisoResultVM", "onModels: $resp")
        // powerBy is set first because onImages, onFileRiskResults and onAnswerEnd read
        // currentLlmCode and supportMindMapping from it.
        viewModel.powerBy = resp
        val tmp = Ref.ObjectRef<AisoLLM?>()
        resp.llms?.let { llms ->
            viewModel.llmList = llms.map { llm ->
                if (llm.llmCode == resp.currentLlmCode) {
                    llm.isSelected = true
                    tmp.element = llm
                }
                llm
            }
            // Any running mind-map fetch is cancelled whenever the response carries a model list.
            // A new one starts only when mind mapping is supported.
            viewModel.mindMapJob?.cancel(null)
            if(resp.supportMindMapping == true) {
                val sessionId = viewModel.sessionId
                val querySessionId = viewModel.querySessionId
                // This is read before currentLlm is replaced below, so the fetch uses the model
                // that was current before this response.
                val llmCode = viewModel.currentLlm?.llmCode
                viewModel.mindMapJob = viewModel.viewModelScope.launchSafely {
                    viewModel.fetchMindMap(sessionId, querySessionId, llmCode)
                }
            }
        }
        resp.currentLlmCode?.let {
            // When the current code is missing from the list, a model is built from the code and
            // name alone.
            val model = tmp.element
                ?: AisoLLM(it, resp.currentLlmName)
            tmp.element = model
            viewModel.apply {
                currentLlm = model
                lastLlm = model
                searchParams.llmCode = model.llmCode
            }
        }
        if (viewModel.preProcess?.scene == "SCENE_PERSONAL_HOTEL" || viewModel.preProcess?.scene == "SCENE_PERSONAL_INFORMATION") {
            // The personal scenes take the response's model list only when they have none of their
            // own.
            if (viewModel.preProcess?.llms.isNullOrEmpty()) {
                viewModel.preProcess?.llms = resp.llms
            }
        }
    }

    override suspend fun onPoi(poi: PoiResp) {
        // The holder keeps the response for the personalization checks in onCompletion.
        poiHolder.element = poi
        val poiJson = poi.toJson()
        LogUtils.longLog("AisoResultVM", "poiData", poiJson, true)
        handlePoiResult(
            viewModel.requestId,
            viewModel.searchStage,
            chunkCounter.get(),
            poi,
            viewModel.poiState,
            viewModel.cardListState
        )
    }

    override suspend fun onQuickService(quickService: QuickServiceData) {
        // The holder keeps the response for the quick-service checks in onCompletion.
        quickServiceHolder.element = quickService
        val quickServiceJson = quickService.toJson()
        LogUtils.longLog("AisoResultVM", "quickServiceData", quickServiceJson, true)
        handleQuickServiceResult(
            viewModel.requestId,
            viewModel.searchStage,
            chunkCounter.get(),
            quickService,
            viewModel.serviceState,
            viewModel.cardListState
        )
    }

    override suspend fun onReferences(references: List<Any>?) {
        // A null list leaves the previous references in place.
        if(references == null) return
        viewModel.referencesState.set2(references)
        val referencesJson = references.toJson()
        LogUtils.longLog("AisoResultVM", "references: $referencesJson")
    }

    override suspend fun onText(resId: Int) {
        val markText = AppContextHolder2.get().getString(resId)
        // The resource text replaces the whole answer buffer. Later chunks with isAppend set
        // extend it.
        answerBuffer.setLength(0)
        answerBuffer.append(markText)
        viewModel.answerText = markText
        viewModel.summaryState.set2(AnswerText(markText, resId))
    }

    override fun onRichMedia(item: RichMedia) {
        val id = item.id
        if(id != null){
            viewModel.richMediaItems.add(item)
            // The index is the cache size before this insert, so the first item in an empty cache
            // gets 0.
            item.index = RichMediaCache.cache.size
            RichMediaCache.cache[id] = item
            val markText = "\n\n{bd-rich:${item.id}}\n\n"
            val mark: String
            if(answerBuffer.isEmpty()){
                item.isFirstLine = true
                mark =  "\u200B\n" + "{bd-rich:${item.id}}" + "\n\n"
            }else{
                mark = markText
            }
            viewModel.answerText = answerBuffer.append(mark).toString()
        }
    }

    override fun onSwitch(switches: List<Any>){
        // onCompletion adds these switches as JSON to every personalization error message.
        switchHolder.element = switches
        val switchJson = switches.toJson()
        LogUtils.longLog("AisoResultVM", "switchData", switchJson, true)
    }

    override fun onVideo(videoItem: VideoItem) {
        val vid = videoItem.vid
        if(vid != null){
            // The video is stamped with the ids of this request and its follow-up position, so it
            // can be tracked after it leaves this handler.
            videoItem.hoReqId = reqId
            videoItem.hoWebReqId = webReqId
            videoItem.hoThenAskId = viewModel.getFirstTitle()
            videoItem.hoThenAskIdx = viewModel.thenAskCount.toString()
            videoItem.hoLlmCode = viewModel.currentLlmCode()
            if(answerBuffer.isEmpty()){
                videoItem.isFirstLine = true
            }
            // The index is the entry count before this insert, in the same way as for rich media.
            videoItem.index = SharedCacheHolder.entries.size
            SharedCacheHolder.entries[vid] = videoItem
            viewModel.videoItems.add(videoItem)
        }
        val markText = "\n\n{bd-video:${videoItem.vid}}\n\n"
        // The first-line mark uses the same zero-width-space form as onRichMedia.
        val mark = if(answerBuffer.isEmpty()){
            "\u200B\n" + "{bd-video:${videoItem.vid}}" + "\n\n"
        }else{
            markText
        }
        viewModel.answerText = answerBuffer.append(mark).toString()
    }

    override suspend fun onWeather(weatherResp: WeatherResp?) {
        // Like the first answer chunk, weather lifts any stage below 4, other than 9, up to 4.
        if(viewModel.getSearchStage() != 9 && viewModel.getSearchStage() < 4){
            viewModel.setSearchStage(4)
        }
        val counter = chunkCounter.get()
        weatherResp?.weather?.let{
            LogUtils.i("AiWeather", "chunk $counter" +
                        " wt: ${it.weatherType}")
            // A non-null weatherState stops the empty-data report in onAnswerEnd and onCompletion,
            // and changes how onError reports.
            viewModel.weatherState.set2(it)
        }
    }
}
