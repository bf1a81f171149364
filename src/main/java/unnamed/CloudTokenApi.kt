/*
 * Declares a Retrofit service with two suspending POST calls: one sends a string map to a
 * terminal-specific path for CosTemCredentials, the other posts a TokenRequest for a
 * TokenResponse, both wrapped in ResponseTemplate.
 */
package unnamed

import com.hihonor.obs.cloud.data.CosTemCredentials
import com.hihonor.obs.cloud.data.ResponseTemplate
import com.hihonor.obs.cloud.data.TokenRequest
import com.hihonor.obs.cloud.data.TokenResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CloudTokenApi {
    /**
     * The terminal argument fills the {terminal} path segment.
     */
    @POST("v1/file/{terminal}/tempSecretKey")
    suspend fun requestTempSecretKey(
        @Path("terminal") terminal: String,
        @Body body: Map<String, String>
    ): ResponseTemplate<CosTemCredentials>

    @POST("v3/apiGateWay/deviceCertification")
    suspend fun requestDeviceCertification(@Body request: TokenRequest): ResponseTemplate<TokenResponse>
}
