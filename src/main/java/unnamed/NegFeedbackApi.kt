/*
 * Retrofit service that posts a negative-feedback request body and returns the wrapped response
 * from a suspend call.
 */
package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.NegFeedbackSubmitReq
import com.hihonor.search.feature.mainpage.data.remote.model.NegFeedbackSubmitRsp
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface NegFeedbackApi {
    @POST("/honorsearch-app/v1/negativeFeedBack/submit")
    @Headers("JWT_TOKEN_NAME:HEAD")
    suspend fun submitNegFeedback(@Body request: NegFeedbackSubmitReq,
                                  @Header("x-request-nonce") headNonce: String?
    ): ResponseTemplate<NegFeedbackSubmitRsp>
}
