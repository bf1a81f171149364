/*
 * Retrofit service with two suspend calls. The first posts an associate request with a fixed
 * header and a per-call nonce header, and returns a wrapped response. The second fetches any given
 * URL with query parameters and a fixed browser-style User-Agent, and parses the reply as a list.
 */
package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateReq
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateRsp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface AssociateApi {
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v2/associate/recommend")
    suspend fun queryAssociate(
        @Body request: QueryAssociateReq?,
        @Header("x-request-nonce") nonce: String
    ): ResponseTemplate<QueryAssociateRsp?>

    @GET
    @Headers(
        "interfaceType: other",
        "User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/118.0.0.0 Safari/537.36 Edg/118.0.2088.46"
    )
    suspend fun getByUrl(@Url url: String, @QueryMap params: Map<String, String>): List<Any>
}
