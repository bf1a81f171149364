package unnamed

import com.hihonor.search.feature.aiso.data.model.AdPolicy
import com.hihonor.search.feature.aiso.data.model.Adment
import com.hihonor.search.feature.aiso.data.model.ChatMessage
import com.hihonor.search.feature.aiso.data.model.FileRiskResult
import com.hihonor.search.feature.aiso.data.model.Image
import com.hihonor.search.feature.aiso.data.model.PoiResp
import com.hihonor.search.feature.aiso.data.model.PowerByResp
import com.hihonor.search.feature.aiso.data.model.QuickServiceData
import com.hihonor.search.feature.aiso.data.model.RichMedia
import com.hihonor.search.feature.aiso.data.model.VideoItem
import com.hihonor.search.feature.aiso.data.model.WeatherResp

/**
 * The callbacks of one streamed AI search result: each part of the stream (ads, answer chunks,
 * models, images, cards, risk results, the end and errors) is handed to its own member.
 * AiResultHandler is the implementation.
 */
interface AisoResultCallback {
    fun setAdPolicy(adPolicy: AdPolicy)
    fun onAdment(ad: Adment)
    suspend fun onAnswerEnd(llm: String)
    suspend fun onAnswerChunk(content: String, type: String, isAppend: Boolean)
    suspend fun onCompletion()
    suspend fun onLlmInfo(info: ChatMessage?, errorCode: String, sessionId: String?, querySessionId: String?)
    suspend fun onError(t: Throwable)
    fun onFileRiskResults(results: List<FileRiskResult>)
    suspend fun onStop()
    fun onImages(images: List<Image>)
    suspend fun onKeyWords(keywords: List<Any>)
    suspend fun onModels(resp: PowerByResp)
    suspend fun onPoi(poi: PoiResp)
    suspend fun onQuickService(quickService: QuickServiceData)
    suspend fun onReferences(references: List<Any>?)
    suspend fun onText(resId: Int)
    fun onRichMedia(item: RichMedia)
    fun onSwitch(switches: List<Any>)
    fun onVideo(videoItem: VideoItem)
    suspend fun onWeather(weatherResp: WeatherResp?)
}
