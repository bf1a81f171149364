/*
 * Declares Retrofit endpoints for the search portal. Each one is a suspending POST that sends a
 * request body, a per-call x-request-nonce header and the fixed JWT_TOKEN_NAME:HEAD header, and
 * returns its payload wrapped in ResponseTemplate. Callers must pass a nonce on every call.
 * Retrofit generates the implementation from these annotations, so editing a path or a header name
 * changes the request sent over the wire.
 */
package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.FileUploadResult
import com.hihonor.search.feature.mainpage.data.remote.model.ObtainUploadUrlReq
import com.hihonor.search.feature.resultpage.data.entity.CosInfo
import com.hihonor.search.feature.resultpage.data.entity.GeneralDataReq
import com.hihonor.search.feature.resultpage.data.entity.GeneralDataRsp
import com.hihonor.search.feature.resultpage.data.entity.LocalTabIntentReq
import com.hihonor.search.feature.resultpage.data.entity.LocalTabIntentRsp
import com.hihonor.search.feature.resultpage.data.entity.ResultHotSearchReq
import com.hihonor.search.feature.resultpage.data.entity.ResultHotSearchRsp

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface SearchApi {

    @POST("/portal-api/v1/combineResult/getContent")
    @Headers("JWT_TOKEN_NAME:HEAD")
    suspend fun getGeneralContent(
        @Body request: GeneralDataReq,
        @Header("x-request-nonce")
        nonce: String,
    ): ResponseTemplate<GeneralDataRsp>

    @POST("/portal-api/v1/recommend/hotList")
    @Headers("JWT_TOKEN_NAME:HEAD")
    suspend fun getHotList(
        @Body request: ResultHotSearchReq,
        @Header("x-request-nonce")
        nonce: String,
    ): ResponseTemplate<ResultHotSearchRsp>

    /**
     * The request body and the response payload are both flat string maps, so no typed model
     * checks the keys on either side.
     */
    @POST("/portal-api/v1/setting/report")
    @Headers("JWT_TOKEN_NAME:HEAD")
    suspend fun postReport(
        @Body map: Map<String, String>,
        @Header("x-request-nonce")
        nonce: String,
    ): ResponseTemplate<Map<String, String>>

    /**
     * This takes an untyped string map and returns a single CosInfo. obtainUploadUrls below uses
     * the list endpoint, with a typed request and a FileUploadResult.
     */
    @POST("/portal-api/v1/file/obtainUploadUrl")
    @Headers("JWT_TOKEN_NAME:HEAD")
    suspend fun obtainUploadUrl(
        @Body map: Map<String, String>,
        @Header("x-request-nonce")
        nonce: String,
    ): ResponseTemplate<CosInfo>

    /**
     * This returns a LocalTabIntentRsp for the given LocalTabIntentReq.
     */
    @POST("/portal-api/v1/localSearch/getIntentScene")
    @Headers("JWT_TOKEN_NAME:HEAD")
    suspend fun getIntentScene(
        @Body localTabIntentReq: LocalTabIntentReq,
        @Header("x-request-nonce")
        nonce: String,
    ): ResponseTemplate<LocalTabIntentRsp>

    @POST("/portal-api/v1/file/obtainUploadUrlList")
    @Headers("JWT_TOKEN_NAME:HEAD")
    suspend fun obtainUploadUrls(
        @Body obtainUploadUrlReq: ObtainUploadUrlReq,
        @Header("x-request-nonce")
        nonce: String,
    ): ResponseTemplate<FileUploadResult>
}
