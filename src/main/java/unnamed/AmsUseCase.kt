package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSContent
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSDataListResponse
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSQueryWithoutLoginRequest
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSaveWithoutLoginRequest
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSignInfoResponseBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSVersionInfoBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.OAIDCpListData

// The privacy-agreement (AMS) use case that PrivacySignWithoutLoginManager creates: the store's
// lazy, the save and the queries. The save posts the agreements (v1/ams/nonuserAgree),
// queryWithoutLogin the change notices (getChgNotices), queryWithoutLoginDirect the signed records
// (nonuserCheck); queryCpList fetches the OAID CP list for PrivacySignWithoutLoginManager.refreshOAIDList,
// its one caller (null on a failure).
class AmsUseCase {
    val kvDatabase: Lazy<Any?>

    constructor() {
        kvDatabase = lazy(SwitchedSupplier(10))
    }

    /**
     * This returns without waiting for the save, which runs on the IO dispatcher inside
     * AmsNonUserAgreeUseCase, and the callback goes to that use case.
     */
    fun saveWithoutLogin(request: AMSSaveWithoutLoginRequest, callback: AmsResultCallback) {
        CoroutineLauncher.launch(
            AppCoroutineScope,
            IoDispatcher.INSTANCE,
            null,
            AmsNonUserAgreeUseCase(callback, this, request),
            2
        )
    }

    /** The AMS Retrofit service, shared with the query service that kvDatabase holds. */
    val service: PrivacyAgreementApi
        get() = (kvDatabase.value as AmsQueryWithoutLoginService).api.value

    suspend fun queryWithoutLogin(queryWithoutLoginRequest: AMSQueryWithoutLoginRequest): ResponseTemplate<AMSContent>? {
        // Any Throwable, including a failed cast of kvDatabase.value, is logged and turned into a
        // null result.
        return try {
            (kvDatabase.value as AmsQueryWithoutLoginService).api.value
                .getChangeNotices(queryWithoutLoginRequest)
        } catch (e: Throwable) {
            com.hihonor.search.utils.LogUtils.e("AmsUseCase", e)
            null
        }
    }

    suspend fun queryWithoutLoginDirect(
        queryWithoutLoginRequest: AMSQueryWithoutLoginRequest
    ): ResponseTemplate<AMSDataListResponse<AMSSignInfoResponseBean, AMSVersionInfoBean>>? {
        return try {
            (kvDatabase.value as AmsQueryWithoutLoginService).queryWithoutLogin(queryWithoutLoginRequest)
        } catch (e: Throwable) {
            com.hihonor.search.utils.LogUtils.e("AmsUseCase", e)
            null
        }
    }

    /** The recommend CP (OAID) list of the agreement service; a failed call gives null. */
    suspend fun queryCpList(): ResponseTemplate<OAIDCpListData>? {
        return try {
            service.queryCpList()
        } catch (e: Throwable) {
            com.hihonor.search.utils.LogUtils.e("AmsUseCase", e)
            null
        }
    }
}
