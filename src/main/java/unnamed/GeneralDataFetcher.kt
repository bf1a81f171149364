/*
 * Requests the combined general-tab content within a two-second limit and sends a tracking event
 * that summarises the response, whether or not the request succeeded. fetch is the only entry
 * point. It times the call from the caller's startTime and derives counts, ad positions and JSON
 * snapshots from the response data. It sends these as event 881301136 and then returns the
 * response unchanged. Each field falls back to an empty string, zero or "-1" when the response or
 * a nested part is missing, so a failed request still produces a full event.
 */
package unnamed

import android.os.SystemClock

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.resultpage.data.entity.GeneralDataReq
import com.hihonor.search.feature.resultpage.data.entity.GeneralDataRsp
import com.hihonor.search.feature.resultpage.data.entity.OperStrategyInfo
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.withTimeout

class GeneralDataFetcher(
    private val request: GeneralDataReq,
    private val nonce: String,
    private val startTime: Long,
    private val query: Query
) {
    suspend fun fetch(): ResponseTemplate<GeneralDataRsp>? {
        // Any Throwable, including the timeout after 2000 ms, is logged and turns into null;
        // nothing is rethrown.
        val responseTemplate: ResponseTemplate<GeneralDataRsp>? = try {
            withTimeout(2000L) { getGeneralDataContent(request, nonce) }
        } catch (e: Throwable) {
            LogUtils.e("GeneralTabRepository", "fetchGeneralData", e)
            null
        }

        // startTime must come from SystemClock.elapsedRealtime for this difference to be a
        // duration, and it includes any time that passed before fetch was called.
        val time = SystemClock.elapsedRealtime() - startTime
        val api_version = request.supportInfo?.supportVersion ?: ""
        val web_req_id = query.bReqTrack.bRequestId
        SearchTrackUtils.reportSearchTime("2", time.toString())

        val generalData = responseTemplate?.data

        val hotInfoList = generalData?.hotSearchInfo?.hotSearchList
        val quick_size = generalData?.quickServiceInfo?.list?.size ?: 0
        val activity_size = 0
        val sug_size = generalData?.sugList?.size ?: 0
        val topCard_size = generalData?.topCardsVo?.topCardVos?.size ?: 0
        // Only the first hot-search group is counted; an empty or missing list gives 0.
        val hotInfo_size = if (!hotInfoList.isNullOrEmpty()) hotInfoList.first().list?.size ?: 0 else 0
        val hotApp_size = generalData?.hotSearchApp?.appList?.size ?: 0
        val ad_hotApp_size = generalData?.hotSearchApp?.adAppList?.size ?: 0
        val ad_hotApp_pos = generalData?.hotSearchApp?.adPositionList ?: ""


        // With 3 quick services, 5 suggestions and every other part missing, this builds
        // "quick:3|activity:0|sug:5|topCard:0|hotInfo:0|hotApp:0|hotAdApp:0|hotAdPos:".
        val resp_strs = buildString {
            append("quick:")
            append(quick_size)
            append("|activity:")
            append(activity_size)
            append("|sug:")
            append(sug_size)
            append("|topCard:")
            append(topCard_size)
            append("|hotInfo:")
            append(hotInfo_size)
            append("|hotApp:")
            append(hotApp_size)
            append("|hotAdApp:")
            append(ad_hotApp_size)
            append("|hotAdPos:")
            append(ad_hotApp_pos)
        }

        val card = generalData?.topCardsVo
        val ad_position = arrayListOf<String>()

        // Unlike the count below, this searches every top card, not only app cards, and takes the
        // link type of the first card recommended as an ad.
        val linkType = card?.topCardVos?.find { it.applicationCard?.adRecommend == true }
            ?.applicationCard?.linkType?.toString() ?: ""
        // Counts the recommended ads among the app cards and records their 1-based positions
        var ad_size = 0
        (card?.topCardVos?.filter { it.isApp } ?: emptyList())
            .forEachIndexed { index, topCardVos ->
                if (topCardVos.applicationCard?.adRecommend == true) {
                    // Positions are indices within the filtered app cards only, so app cards
                    // [plain, ad, ad] give ad_size 2 and ad_position "2,3".
                    ad_size++
                    ad_position.add((index + 1).toString())
                }
            }

        val ai_intent = generalData?.intentInfo?.originalIntent ?: ""
        val ai_main_intent = generalData?.intentInfo?.firstIntent ?: ""
        // Only part of the strategy info goes into the scene JSON
        val ai_scene = MoshiHolder.toJson(
            generalData?.operStrategyInfo?.let {
                // Four fields are passed as null so that only the scene types, the local AI
                // display settings and the floor attributes reach ai_scene (floor_seq is sent
                // on its own).
                OperStrategyInfo(
                    it.intentSceneType,
                    it.localAiSubSceneType,
                    it.localAiNeedOnline,
                    it.localAiContentShowStrategy,
                    it.localAiShowSummary,
                    null,
                    null,
                    null,
                    null,
                    it.floorAttribute
                )
            }
        ) ?: ""
        // A floor sequence of [1, 2, 3] becomes "1,2,3".
        val floor_seq = generalData?.operStrategyInfo?.floorSeq?.joinToString(",") ?: ""
        val local_ai_info = MoshiHolder.toJson(generalData?.localAiInfo) ?: ""
        val intent_probs = MoshiHolder.toJson(generalData?.intentProbs) ?: ""
        // A missing response reports status "-1".
        val code = responseTemplate?.code ?: "-1"

        // is_success is "0" only when the code equals "1"; any other code, or a missing response,
        // reports "1".
        Tracking.tracker.onEvent(
            "881301136", mapOf(
                "interface_name" to "getContentCombine",
                "interface_status" to code,
                "interface_time" to time.toString(),
                "interface_msg" to (responseTemplate?.cnMessage ?: ""),
                "req_id" to nonce,
                "web_req_id" to web_req_id,
                "is_success" to (if (responseTemplate?.code == "1") "0" else "1"),
                "resp_str" to resp_strs,
                "api_version" to api_version,
                "jump_tag" to (generalData?.jumpTagType ?: "0"),
                "ad_size" to ad_size.toString(),
                "ad_position" to ad_position.joinToString(","),
                "is_recommend" to FeatureGate.isRecommendPersonalised().toString(),
                "link_type" to linkType,
                "ai_intent" to ai_intent,
                "ai_main_intent" to ai_main_intent,
                "ai_scene" to ai_scene,
                "floor_seq" to floor_seq,
                "local_ai_info" to local_ai_info,
                "intent_probs" to intent_probs,
                "supportCloudCompVersion" to "v2"
            )
        )
        // On failure or timeout the caller gets null, and the tracking event has already been sent
        // by then.
        return responseTemplate
    }
}
