/*
 * Declares the Retrofit endpoints for getting a device certification token, with one main call and
 * one fallback call. Both send their request as the JSON body and a nonce in the x-request-nonce
 * header.
 */
package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.network.token.data.network.model.FallbackTokenRequest
import com.hihonor.search.network.token.data.network.model.TokenRequest
import com.hihonor.search.network.token.data.network.model.TokenResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TokenApi {
    /**
     * Main call; it posts to the v3 device certification path.
     */
    @POST("v3/apiGateWay/deviceCertification")
    suspend fun requestToken(
        @Body request: TokenRequest,
        @Header("x-request-nonce") nonce: String
    ): ResponseTemplate<TokenResponse>

    /**
     * Fallback call; it posts to a v1 path with its own request type but returns the same response
     * type.
     */
    @POST("v1/apiGateWay/deviceFallbackCertification")
    suspend fun requestFallbackToken(
        @Body request: FallbackTokenRequest,
        @Header("x-request-nonce") nonce: String
    ): ResponseTemplate<TokenResponse>
}
