/*
 * A Retrofit interface for privacy-agreement calls made without a signed-in user. It covers
 * fetching change notices, saving and checking a non-user agreement, and querying the CP list.
 * Every method is a suspend POST carrying the fixed header "JWT_TOKEN_NAME:HEAD", and each result
 * is wrapped in ResponseTemplate.
 */
package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSContent
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSDataListResponse
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSQueryWithoutLoginRequest
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSaveWithoutLoginRequest
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSignInfoResponseBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSVersionInfoBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.OAIDCpListData
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface PrivacyAgreementApi {

    /**
     * Takes the same request type as checkNonUserAgreement but returns the notice content instead
     * of sign and version lists.
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("v1/ams/getChgNotices")
    suspend fun getChangeNotices(
        @Body request: AMSQueryWithoutLoginRequest
    ): ResponseTemplate<AMSContent>


    /**
     * The caller must pass a nonce for every save; it is sent as the x-request-nonce header. The
     * response type matches checkNonUserAgreement, so both can be read with the same parsing code.
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("v1/ams/nonuserAgree")
    suspend fun saveNonUserAgreement(
        @Body request: AMSSaveWithoutLoginRequest,
        @Header("x-request-nonce") requestNonce: String
    ): ResponseTemplate<AMSDataListResponse<AMSSignInfoResponseBean, AMSVersionInfoBean>>

    /**
     * Unlike the save call, this one needs no nonce header.
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("v1/ams/nonuserCheck")
    suspend fun checkNonUserAgreement(
        @Body request: AMSQueryWithoutLoginRequest
    ): ResponseTemplate<AMSDataListResponse<AMSSignInfoResponseBean, AMSVersionInfoBean>>

    /**
     * The CP (content provider) list that the recommend OAID switches are kept for
     * (PrivacySignWithoutLoginManager.refreshOAIDList, at most once a day). The path is an own
     * reading of the caller's name beside the three AMS calls above.
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("v1/ams/queryCpList")
    suspend fun queryCpList(): ResponseTemplate<OAIDCpListData>
}
