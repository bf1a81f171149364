/*
 * Declares the result page's Retrofit endpoints. Each suspend call POSTs its request object as the
 * body, sends the caller's value in the x-request-nonce header along with a fixed JWT_TOKEN_NAME
 * header, and returns the reply wrapped in ResponseTemplate.
 */
package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.ResultAppTagReq
import com.hihonor.search.feature.mainpage.data.remote.model.ResultAppTagRsp
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeedReq
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeedRsp
import com.hihonor.search.feature.mainpage.data.remote.model.SearchCardAndTagReqV3
import com.hihonor.search.feature.mainpage.data.remote.model.SearchHeadRsp
import com.hihonor.search.feature.resultpage.data.entity.ThirdAppReq
import com.hihonor.search.feature.resultpage.data.entity.ThirdAppRsp

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ResultPageApi {
    /**
     * Only the feeds-by-tag call uses the v2 path; the other calls use v1 or v3.
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v2/resultPage/getFeedsByTag")
    suspend fun getFeedsByTag(
        @Body body: ResultFeedReq,
        @Header("x-request-nonce") nonce: String,
    ): ResponseTemplate<ResultFeedRsp>

    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v1/resultPage/getTagItemByType")
    suspend fun getTagItemByType(
        @Body body: ResultAppTagReq,
        @Header("x-request-nonce") nonce: String,
    ): ResponseTemplate<ResultAppTagRsp>

    /**
     * Third-party app search takes its own request and response entity types, not the main-page
     * model types.
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v1/third/app/search")
    suspend fun doThirdAppRequest(
        @Body body: ThirdAppReq,
        @Header("x-request-nonce") nonce: String,
    ): ResponseTemplate<ThirdAppRsp>

    /**
     * Posts a SearchCardAndTagReqV3 to the v3 getContent path and parses the reply as
     * SearchHeadRsp.
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v3/resultPage/getContent")
    suspend fun getGoverncmentData(
        @Body req: SearchCardAndTagReqV3,
        @Header("x-request-nonce") nonce: String,
    ): ResponseTemplate<SearchHeadRsp>
}
