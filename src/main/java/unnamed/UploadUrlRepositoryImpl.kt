/*
 * Requests upload URLs and returns them, or an empty list. obtainUploadUrlList first sets the
 * shared UploadState flag, then times the call and tags it with a random request id. It sends
 * status, message, id and duration to the tracker whether the call succeeded or threw.
 */
package unnamed

import android.os.SystemClock
import com.hihonor.search.feature.mainpage.data.remote.model.FileUploadResult
import com.hihonor.search.feature.mainpage.data.remote.model.FileUploadVo
import com.hihonor.search.feature.mainpage.data.remote.model.ObtainUploadUrlReq
import com.hihonor.search.feature.mainpage.data.remote.model.SatisfactionTrackData
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import okhttp3.OkHttpClient
import java.util.UUID
import java.util.concurrent.TimeUnit

class UploadUrlRepositoryImpl(
    private val satisfactionTrackData: SatisfactionTrackData
) : UploadUrlUseCase {

    private val okHttpClient: OkHttpClient = NBSOkHttp3Instrumentation.builderInit(
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
    )

    suspend fun obtainUploadUrlList(req: ObtainUploadUrlReq): List<FileUploadVo> {
        // 标记已发起上传地址请求
        UploadState.isUploadRequested = true
        val startTime = SystemClock.elapsedRealtime()
        // Stays "-1" when the call throws or the response has no code, and the report then counts
        // that as a failure.
        var interfaceStatus = "-1"
        var interfaceMsg = ""
        val requestId = UUID.randomUUID().toString()

        // runCatching stops any throwable from escaping, so the report below is always sent.
        val result = runCatching {
            NetworkModule.searchApi.obtainUploadUrlList(req, requestId)
        }.onSuccess { response ->
            interfaceStatus = response.code ?: "-1"
            interfaceMsg = response.cnMessage ?: ""
        }.onFailure {
            interfaceMsg = it.message ?: ""
            LogUtils.e("UploadFileRepository", "obtainUploadUrlList error: ", it)
        }

        val response = result.getOrNull()
        // Only code "1" yields URLs. Any other code, a thrown call or a null list gives an empty
        // list.
        val uploadVoList = if (response?.code == "1") {
            (response?.data as FileUploadResult?)?.fileUploadVoList ?: emptyList()
        } else {
            emptyList()
        }

        // elapsedRealtime is monotonic, so wall-clock changes do not skew the cost. For example,
        // start 1000 and end 1350 give "350".
        val endTime = SystemClock.elapsedRealtime()
        LogUtils.i("UploadFileRepository", "obtainUploadUrlList cost ${endTime - startTime}")
        // 上报接口状态与耗时
        val params = linkedMapOf(
            "interface_name" to "generateUploadUrlList",    // 接⼜名称
            "interface_status" to interfaceStatus,  // 接⼜状态
            "interface_msg" to interfaceMsg,    // 接⼜返回信息
            "req_id" to requestId,
            "interface_time" to (endTime - startTime).toString(),
            "is_success" to if (interfaceStatus == "1") "0" else "1",   // 是否成功
        )

        // is_success is "0" only when the status is "1", and "1" otherwise, including when the
        // call threw.
        AisoRepositoryProvider.tracker().report(
            "881301136", params
        )
        return uploadVoList
    }
}
