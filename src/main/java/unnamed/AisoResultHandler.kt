/*
 * Takes one streamed chat response at a time and passes its parts to the AiResultHandler
 * callbacks. It shares three pieces of mutable state across calls: a flag that, once set, stops
 * all handling; the LLM code that is current for the stream; and a counter of messages that got
 * past the data callbacks. Each message first gets end-of-stream handling. Then its hybrid command
 * body is parsed for images, videos and the first display template. Model info, the text chunk,
 * models and extra data follow, then the counter bump, answer end and file risks. Any exception
 * after the end-of-stream step is logged and swallowed, so one bad message does not end the
 * stream.
 */
package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.aiso.data.model.BodyInfo
import com.hihonor.search.feature.aiso.data.model.ChatMessage
import com.hihonor.search.feature.aiso.data.model.ImageInfo
import com.hihonor.search.feature.aiso.data.model.RichMedia
import com.hihonor.search.feature.aiso.data.model.VideoBodyInfo
import com.hihonor.search.utils.LogUtils
import com.squareup.moshi.Types
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

/**
 * 专用解析响应结果。
 */
class AisoResultHandler(
    private val stateHolder: Ref.BooleanRef,
    private val resultCallback: AiResultHandler,
    private val configProvider: ChatTrackParams,
    private val llmHolder: Ref.ObjectRef<String>,
    private val counter: AtomicInteger
) {
    suspend fun handle(response: ResponseTemplate<ChatMessage>) {
        // A cancelled collector gets no callbacks, even for a message that has already arrived.
        if (!coroutineContext.isActive) {
            return
        }
        // The flag is shared by reference, so once any holder sets it, every later message is
        // dropped here.
        if (stateHolder.element) {
            return
        }
        val chatMessage = response.data
        // An end message always clears loading, but only prompt codes are reported. This part sits
        // outside runCatching, so an exception here reaches the caller.
        if (chatMessage != null && chatMessage.isEnd == true) {
            resultCallback.viewModel.setLoading()
            if (ErrorClassifier.isPromptCode(response.code)) {
                val promptCode = chatMessage.cpErrorCode
                // Reported as the answer's other stop errors (event 881301176): the code, its
                // message, the request (the chat nonce) and the provider's prompt code.
                stopReport(
                    response.code,
                    response.cnMessage,
                    configProvider.nonce,
                    promptCode,
                    llmHolder.element ?: ""
                )
            }
        }
        // Callbacks made before a failure stay made; the failure is only logged with the message.
        runCatching {
            val messageHybrid = chatMessage?.choice?.message?.hybridContent
            val command = messageHybrid?.commands?.getOrNull(0)
            val body = command?.body
            val namespace = command?.head?.namespace

            if (body != null) {
                // Images are taken from any body that parses with an images list, whatever the
                // namespace.
                val imageInfo = MoshiHolder.fromJson<ImageInfo>(body)
                imageInfo?.images?.let { images ->
                    resultCallback.onImages(images)
                }

                if (namespace == "data_template") {
                    // Video parse errors are caught here, so the template, text and model
                    // callbacks below still run for this message.
                    try {
                        val videoInfo = MoshiHolder.fromJson(body, VideoBodyInfo::class.java)
                        videoInfo?.displayTemplates?.forEach { displayTemplate ->
                            val templateContent = displayTemplate.templateContent
                            val component = templateContent?.component
                            // Only the "videoScroll" component is read; other components in the
                            // display templates are ignored.
                            if (component?.name == "videoScroll") {
                                val componentId = component.id
                                val componentName = component.name
                                val videoItems = component.data?.items

                                videoItems?.forEach { videoItem ->
                                    if (!videoItem.src.isNullOrBlank()) {
                                        // The component id and name are written onto the original
                                        // item before the copy, so the item sent on carries them.
                                        videoItem.componentId = componentId
                                        videoItem.componentName = componentName
                                        val filteredItem = videoItem.copyAndFilter()
                                        resultCallback.onVideo(filteredItem)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e("AisoResultVM", "Failed to parse video data", e)
                    }
                }
            }

            // The same body is parsed a second time as BodyInfo, and only the first display
            // template's content is used.
            val bodyInfo = MoshiHolder.fromJson(body ?: "", BodyInfo::class.java)
            val firstDisplayTemplate = bodyInfo?.displayTemplates?.firstOrNull()
            val templateContent = firstDisplayTemplate?.templateContent
            val references = templateContent?.references
            val kwQuestions = templateContent?.keyWords
                ?.filter { !it.text.isNullOrBlank() }
                ?.map { it.text ?: "" }
            val adment = templateContent?.adment
            val richMedia = templateContent?.richMedia
            val sessionId = chatMessage?.session?.sessionId
            val id = templateContent?.resultId

            // The first response (onStop: the answer stage starts) fires only while the counter is
            // still 0. The counter is bumped near
            // the end of this block, so if a message throws before that point, the next message
            // fires it again.
            if (counter.get() == 0) {
                resultCallback.onStop()
            }
            references?.let { resultCallback.onReferences(it) }
            kwQuestions?.let { resultCallback.onKeyWords(it) }
            adment?.let { resultCallback.onAdment(it) }

            richMedia?.let { media ->
                val items = media.items
                if (items != null) {
                    // With three items of which only one has a non-blank purl, a RichMedia with
                    // the same id and that one item is sent. If no item has a purl, nothing is
                    // sent.
                    val filteredItems = items.filter { !it.detailLink?.purl.isNullOrBlank() }
                    if (filteredItems.isNotEmpty()) {
                        val filteredMedia = RichMedia(
                            id = media.id,
                            items = filteredItems
                        )
                        resultCallback.onRichMedia(filteredMedia)
                    }
                }
            }

            val code = response.code
            // The message info (onLlmInfo) goes out for every message, even when chatMessage is null.
            resultCallback.onLlmInfo(chatMessage, code ?: "", sessionId, id)

            val text = when (chatMessage?.choice?.message?.contentType) {
                "1" -> chatMessage?.choice?.message?.content
                "2" -> {
                    val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
                    (MoshiHolder.fromJson<Map<String, String>>(body.orEmpty(), type) ?: mutableMapOf())["text"]
                }
                else -> null
            }

            if (text != null) {
                resultCallback.onAnswerChunk(text, namespace ?: "", true)
            }

            val powerBy = chatMessage?.powerBy
            if (powerBy != null) {
                // The stored LLM code is what a later end-of-stream error report passes to
                // stopReport.
                powerBy.currentLlmCode?.let { llmHolder.element = it }
                val localLLM = powerBy.llms?.firstOrNull { it.llmCode == "LOCALSO" }
                // 本地模型仅在两组条件都成立时保留: a personal scene that routes to it is supported (the hotel
                // scene or personalized cloud search, as the view model's pre-process reads them) and
                // tracking is disabled or test mode is on.
                val updatedPowerBy = if (localLLM != null &&
                    !((ObjectUtils.isPersonalHotelSupported() || AppConfig.INSTANCE.isPersonalizedAiSearchCloud()) &&
                        (SearchTrackUtil.trackDisabled || resultCallback.viewModel.testModeEnabled))) {
                    // Only LOCALSO entries are dropped, and the other powerBy fields are kept:
                    // llms [LOCALSO, X] becomes [X], and null llms becomes an empty list.
                    powerBy.copy(llms = powerBy.llms?.filter { it.llmCode != "LOCALSO" } ?: emptyList())
                } else {
                    powerBy
                }
                resultCallback.onModels(updatedPowerBy)
            }

            chatMessage?.adPolicy?.let { resultCallback.setAdPolicy(it) }
            chatMessage?.switchData?.let { resultCallback.onSwitch(it) }
            chatMessage?.poiData?.let { resultCallback.onPoi(it) }
            chatMessage?.quickServiceData?.let { resultCallback.onQuickService(it) }
            chatMessage?.weatherData?.let { resultCallback.onWeather(it) }

            // The bump comes after every data callback but before answer end and file risks, so a
            // failure in those last two does not cause onStop to fire again.
            counter.getAndIncrement()

            if (chatMessage != null && chatMessage.isAnswerEnd == true) {
                // A missing provider error code is passed as an empty string.
                resultCallback.onAnswerEnd(chatMessage.cpErrorCode ?: "")
            }

            // File risk results come from the hybrid content itself, not from the parsed body.
            messageHybrid?.fileRiskResults?.also {
                resultCallback.onFileRiskResults(it)
            }
        }.onFailure { error ->
            LogUtils.e("AisoResultVM", "Receive-err $chatMessage ", error)
        }
    }
}
