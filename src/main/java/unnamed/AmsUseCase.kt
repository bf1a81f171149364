package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSQueryWithoutLoginRequest
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSaveWithoutLoginRequest

// The privacy-agreement (AMS) use case that PrivacySignWithoutLoginManager creates. Its members below
// were MOVED unchanged out of LongKeyKvStore2.kt, where the first commit had merged them into the
// key-value store class (the second constructor's lazy, the save and the two queries); the rest of
// the class (amsRepository, save, queryCpList, queryRecord, queryContent) is still missing, so the
// file is kept out of the build.
class AmsUseCase {
    val kvDatabase: Lazy<Any?>

    constructor() {
        kvDatabase = lazy(SwitchedSupplier(10))
    }

    /**
     * This returns without waiting for the save, which runs on the IO dispatcher inside
     * AmsNonUserAgreeUseCase, and the callback goes to that use case.
     */
    fun saveWithoutLogin(request: AMSSaveWithoutLoginRequest, callback: s33) {
        CoroutineLauncher.launch(
            AppCoroutineScope,
            IoDispatcher.INSTANCE,
            null,
            AmsNonUserAgreeUseCase(callback, this, request, null),
            2
        )
    }

    suspend fun queryWithoutLogin(queryWithoutLoginRequest: AMSQueryWithoutLoginRequest): ResponseTemplate<*>? {
        // Any Throwable, including a failed cast of kvDatabase.value, is logged and turned into a
        // null result.
        return try {
            ((kvDatabase.value as AmsQueryWithoutLoginService).api.value as AmsQueryWithoutLoginApi)
                .queryChangeNotices(queryWithoutLoginRequest)
        } catch (e: Throwable) {
            com.hihonor.search.utils.LogUtils.e("AmsUseCase", e)
            null
        }
    }

    suspend fun queryWithoutLoginDirect(queryWithoutLoginRequest: AMSQueryWithoutLoginRequest): ResponseTemplate<*>? {
        return try {
            (kvDatabase.value as AmsQueryWithoutLoginService).queryWithoutLogin(queryWithoutLoginRequest)
        } catch (e: Throwable) {
            com.hihonor.search.utils.LogUtils.e("AmsUseCase", e)
            null
        }
    }
}
