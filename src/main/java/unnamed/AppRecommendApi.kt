/*
 * Retrofit declaration of one suspend POST call. It sends an AppRecommendCardReq body with a
 * per-request nonce header and returns the reply wrapped in ResponseTemplate.
 */
package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardReq
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardRsp
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface AppRecommendApi {

    /**
     * The fixed header line goes out on every call, but the caller must supply a new nonce each
     * time.
     */
    @POST("/honorsearch-app/v1/recommend/secondRec")
    @Headers("JWT_TOKEN_NAME:HEAD")
    suspend fun fetchSecondRecommend(
        @Body recommendReq: AppRecommendCardReq,
        @Header("x-request-nonce") nonce: String
    ): ResponseTemplate<AppRecommendCardRsp>
    
}
