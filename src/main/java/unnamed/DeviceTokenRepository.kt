/*
 * Fetches a device token through one of two request paths and records every attempt as an
 * analytics event. Both fetch methods share one shape: take a start time and a random request id,
 * call the token service with that id, copy the response code and message into locals, and map any
 * returned data to a CertificationResult. Their finally blocks then pass the API name, code,
 * message, id and start time to reportCertification. The fallback path sends device info and
 * returns null on failure, while the normal path sends the cached certificate chain and rethrows.
 */
package unnamed

import android.os.SystemClock
import com.hihonor.search.network.token.data.network.model.FallbackTokenRequest
import com.hihonor.search.network.token.data.network.model.TokenRequest
import com.hihonor.search.utils.LogUtils
import java.util.UUID

/**
 * 设备证书获取处理
 */
class DeviceTokenRepository(private val tokenRetrofitService: TokenApi) {
    /**
     * 降级走该接口
     */
    suspend fun fetchFallbackToken(): CertificationResult? {
        // Starting at "-1" means an exception before a response, or a response with a null code,
        // is reported with "-1", which reportCertification counts as unsuccessful.
        var code: String = "-1"
        var msg: String = ""
        val startTime = SystemClock.elapsedRealtime()
        val reqId: String = UUID.randomUUID().toString()
        try {
            val tokenRequest = FallbackTokenRequest(DeviceInfoProvider.getFallbackDeviceInfo())
            val response = tokenRetrofitService.requestFallbackToken(tokenRequest, reqId)
            code = response.code ?: code
            msg = response.cnMessage ?: ""
            return response.data?.let { data ->
                CertificationResult(token = data.token)
            }
        } catch (e: Throwable) {
            msg = e.message ?: ""
            LogUtils.e("TokenRepositoryImpl", e)
            // The null return still passes through finally, so failed fallback attempts are
            // reported too.
            return null
        } finally {
            reportCertification("deviceFallbackCertification", code, msg, reqId, startTime)
        }
    }

    /**
     *  正常证书获取走该接口
     */
    suspend fun fetchToken(): CertificationResult? {
        var code: String = "-1"
        var msg: String = ""
        val startTime = SystemClock.elapsedRealtime()
        val reqId: String = UUID.randomUUID().toString()
        try {
            // 证书链
            val chain = HuksUtils2.cachedCertChain
            // When no chain is cached, HuksUtils2.getCertificateChain is handed to
            // AppCoroutineScope.reportingJob, and the request below is still built from the value
            // read above.
            if (chain.isNullOrEmpty()) {
                AppCoroutineScope.reportingJob {
                    HuksUtils2.getCertificateChain()
                }
            }
            val tokenRequest = TokenRequest(certificateChain = chain)
            val response = tokenRetrofitService.requestToken(tokenRequest, reqId)
            code = response.code ?: code
            msg = response.cnMessage ?: ""
            return response.data?.let { data ->
                CertificationResult(token = data.token)
            }
        } catch (e: Throwable) {
            msg = e.message ?: ""
            LogUtils.e("TokenRepositoryImpl", e)
            // Unlike the fallback path, the failure is rethrown to the caller after finally has
            // reported it.
            throw e
        } finally {
            reportCertification("deviceCertification", code, msg, reqId, startTime)
        }
    }

    /**
     *  验证证书埋点上报
     */
    private fun reportCertification(
        api: String,
        code: String,
        msg: String,
        reqId: String,
        startTime: Long
    ) {
        val endTime = SystemClock.elapsedRealtime()
        // elapsedRealtime is in milliseconds, so a start of 1000 and an end of 1250 give "250".
        val costTime = (endTime - startTime).toString()
        // is_success is "0" only when code is exactly "1"; any other code, including the default
        // "-1", gives "1".
        AnalyticsHolder.tracker.reportEvent(
            "881301136",
            linkedMapOf(
                "interface_name" to api,
                "interface_status" to code,
                "interface_msg" to msg,
                "req_id" to reqId,
                "interface_time" to costTime,
                "is_success" to if (code == "1") "0" else "1"
            )
        )
    }
}
