/*
 * Times, in elapsed-realtime milliseconds, a check of whether the local AI analysis already ran
 * for this request. When queryFrom equals the processor's requestId, the result is also stored in
 * its crossAiNoResult flag.
 */
package unnamed

import android.os.SystemClock
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils

suspend fun anaTipsTimeCost(
    query: Query,
    queryFrom: String,
    keyword: String,
    enableVoiceAssistant: Boolean,
    localAiProcessor: LocalAiProcessor,
): Long {
    val start = SystemClock.elapsedRealtime()
    val crossAiAnalyzed = LocalAiSearchController.checkAnalyzedStatus(
        enableVoiceAssistant,
        query.bReqTrack.bRequestId,
        queryFrom,
        keyword,
    )
    if (queryFrom == localAiProcessor.requestId) {
        LogUtils.i("LocalAiProcessor", "anaTips: $crossAiAnalyzed, ${query.reqNo}")
        localAiProcessor.crossAiNoResult = crossAiAnalyzed
    }
    val end = SystemClock.elapsedRealtime() - start
    return end
}
