/*
 * Declares a Retrofit service whose suspend methods each POST to one fixed path and return the
 * decoded payload wrapped in ResponseTemplate. Every method sends the same static header from
 * @Headers plus one header the caller supplies. getLlmList, getRecommendWords and
 * submitNegativeFeedback take an x-request-nonce value. stopSearch, preProcess and getMindMap take
 * an x-search-id, so those three need an id the caller already holds.
 */
package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.aiso.data.model.AiFeedbackReq
import com.hihonor.search.feature.aiso.data.model.AiNegFeedbackSubmitRsp
import com.hihonor.search.feature.aiso.data.model.AiRecommendWord
import com.hihonor.search.feature.aiso.data.model.ChatChoice
import com.hihonor.search.feature.aiso.data.model.ChatOutlineReq
import com.hihonor.search.feature.aiso.data.model.EndChatReq
import com.hihonor.search.feature.aiso.data.model.EndSearchResp
import com.hihonor.search.feature.aiso.data.model.LlmListReq
import com.hihonor.search.feature.aiso.data.model.PowerByResp
import com.hihonor.search.feature.aiso.data.model.PreProcessReq
import com.hihonor.search.feature.aiso.data.model.PreProcessResp
import com.hihonor.search.network.annotation.Module
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit creates the implementation at runtime, and every method is suspend, so each call must
 * run inside a coroutine.
 */
public interface AiSearchApi {
    @Module(name = "AI_SEARCH")
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honoraisearch-app/v1/llm/switch/list")
    public suspend fun getLlmList(
        @Body req: LlmListReq?,
        @Header("x-request-nonce") nonce: String,
    ): ResponseTemplate<PowerByResp?>

    @Module(name = "AI_SEARCH")
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honoraisearch-app/v2/aiSearch/stop")
    public suspend fun stopSearch(
        @Body req: EndChatReq,
        @Header("x-search-id") searchId: String,
    ): ResponseTemplate<EndSearchResp?>

    /**
     * Sends no request body, only the two headers.
     */
    @Module(name = "AI_SEARCH")
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honoraisearch-app/v1/recommend/word/query")
    public suspend fun getRecommendWords(
        @Header("x-request-nonce") nonce: String,
    ): ResponseTemplate<List<AiRecommendWord?>?>

    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v1/negativeFeedBack/submitAi")
    public suspend fun submitNegativeFeedback(
        @Body request: AiFeedbackReq,
        @Header("x-request-nonce") nonce: String,
    ): ResponseTemplate<AiNegFeedbackSubmitRsp>

    @Module(name = "AI_SEARCH")
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honoraisearch-app/v1/aiSearch/preProcessing")
    public suspend fun preProcess(
        @Body req: PreProcessReq,
        @Header("x-search-id") searchId: String,
    ): ResponseTemplate<PreProcessResp?>

    @Module(name = "AI_SEARCH")
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honoraisearch-app/v1/aiSearch/mindMapping")
    public suspend fun getMindMap(
        @Body req: ChatOutlineReq,
        @Header("x-search-id") searchId: String,
    ): ResponseTemplate<ChatChoice?>

    public companion object
}
