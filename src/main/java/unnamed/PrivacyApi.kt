package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSContent
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSDataListResponse
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSQueryWithoutLoginRequest
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSaveWithoutLoginRequest
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSignInfoResponseBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSVersionInfoBean
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

// Stand-in (the first commit has no PrivacyApi): the three calls unnamed/PrivacySignWithoutLoginManager
// makes, passed to the AMS Retrofit interface PrivacyAgreementApi (service from PrivacyApiHolder):
// querySignRecord = checkNonUserAgreement (v1/ams/nonuserCheck), queryChangeNotice = getChangeNotices
// (v1/ams/getChgNotices), saveSignWithoutLogin = saveNonUserAgreement (v1/ams/nonuserAgree, a fresh UUID
// as nonce, as AmsNonUserAgreeUseCase does). A failed call gives null / callback(false); success is code "1".
class PrivacyApi {
    private val service: PrivacyAgreementApi by lazy { PrivacyApiHolder().api }

    suspend fun querySignRecord(
        request: AMSQueryWithoutLoginRequest
    ): ResponseTemplate<AMSDataListResponse<AMSSignInfoResponseBean, AMSVersionInfoBean>>? =
        try {
            service.checkNonUserAgreement(request)
        } catch (e: Throwable) {
            LogUtils.e("PrivacyApi", e)
            null
        }

    suspend fun queryChangeNotice(request: AMSQueryWithoutLoginRequest): ResponseTemplate<AMSContent>? =
        try {
            service.getChangeNotices(request)
        } catch (e: Throwable) {
            LogUtils.e("PrivacyApi", e)
            null
        }

    fun saveSignWithoutLogin(request: AMSSaveWithoutLoginRequest, callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val ok = try {
                service.saveNonUserAgreement(request, UUID.randomUUID().toString()).code == "1"
            } catch (e: Throwable) {
                LogUtils.e("PrivacyApi", e)
                false
            }
            withContext(Dispatchers.Main) { callback(ok) }
        }
    }
}
