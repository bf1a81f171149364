/*
 * Retrofit declarations for two suspending POST calls: reporting a push token and deleting one.
 * Each sends its request body and a per-call nonce header, and both carry a fixed JWT_TOKEN_NAME
 * header.
 */
package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.business.data.entity.DeleteTokenReq
import com.hihonor.search.business.data.entity.ReportTokenReq
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/** 推送 token 的上报与删除接口 */
interface PushTokenApi {

    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v1/pushtoken/report")
    suspend fun reportToken(
        @Body request: ReportTokenReq,
        @Header("x-request-nonce") nonce: String
    ): ResponseTemplate<Any>

    /**
     * Unlike reportToken, deletion also sends the caller's country in tag-custom-country.
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v1/pushtoken/delete")
    suspend fun deleteToken(
        @Body request: DeleteTokenReq,
        @Header("x-request-nonce") nonce: String,
        @Header("tag-custom-country") country: String
    ): ResponseTemplate<Any>
}
