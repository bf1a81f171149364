/*
 * Resolves a user id and reports at most one pending switch state through a content provider call.
 * It records the outcome on that switch and saves the whole list on the main dispatcher. The
 * provider call is wrapped in suspendCancellableCoroutine but resumes inside the block. The save
 * also runs when no switch matched, so the list is written back with no state changed.
 */
package unnamed

import android.os.Bundle
import com.hihonor.search.feature.common.data.CrossSwitchResponseBean
import com.hihonor.search.feature.common.data.UserSwitch
import com.hihonor.search.utils.LogUtils
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.util.LinkedHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 跨端开关上报流程：
 * 1) 未传入 userId 时先获取 userId，为空则直接返回。
 * 2) 取第一个未上报且匹配当前 userId 的开关。
 * 3) 通过 UserProfileProvider 上报，结果写回该开关的上报状态。
 * 4) 在主线程处理开关列表。
 */
class CrossSwitchUpload(
    private val userId: String?,
    private val switchList: List<UserSwitch>?,
) {

    /**
     * 执行一次上报；未传入列表时使用本地加载的开关列表。
     */
    suspend fun upload() {

        val requestUserId = this.userId
            ?: (suspendCoroutineUninterceptedOrReturn<Any?> { AccountUtil.awaitResult(it) } as String? ?: "")
        if (requestUserId.isEmpty()) return

        @Suppress("UNCHECKED_CAST")
        val currentSwitchList = switchList ?: (CrossAiSwitchManager.loadUserSwitches() as List<UserSwitch>)

        // 1) 找到待上报的目标
        val target = currentSwitchList.firstOrNull {
            !it.uploaded && CrossAiSwitchManager.matchesUserId(requestUserId, it.id)
        }

        if (target != null) {
            // The continuation is resumed in both branches before the block returns, so the
            // provider result is available as soon as the call ends.
            val uploadResult = suspendCancellableCoroutine<Boolean> { continuation ->
                // 通过 UserProfileProvider 上报
                val params = Bundle().apply {
                    putString("userId", requestUserId)
                    putString("switchState", if (target.status) "1" else "0")
                    putString("udid", AnalyticsHolder.getUdid())
                    putLong("operateTime", target.operateTime)
                }
                // 返回码为 0 且响应 code 为 200 才视为上报成功
                val result = ContentProviderCaller.call(
                    "CrossDeviceSearchSwitch",
                    "com.hihonor.brain.provider.UserProfileProvider",
                    null,
                    params
                )
                if (result != null) {
                    val resultCode = result.getInt("resultCode", -1)
                    val resultMsg = result.getString("resultMsg", "")
                    val body = MoshiHolder.fromJson<CrossSwitchResponseBean>(resultMsg ?: "")
                    // When the response body or its map parses to null, the empty LinkedHashMap
                    // makes the "code" lookup yield "" and the upload counts as failed.
                    val responseType: ParameterizedType =
                        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
                    val responseMap = MoshiHolder.fromJson<Map<String, String>>(body?.responseBody ?: "", responseType)
                        ?: LinkedHashMap()
                    LogUtils.i(
                        "CrossAiSwitchManager",
                        "uploadCrossSwitch:${resultCode}/${resultMsg}"
                    )
                    // Example: resultCode 0 with a body map of {"code":"200"} gives true. A code
                    // of "500", or a missing resultCode that defaults to -1, gives false.
                    continuation.resume(resultCode == 0 && responseMap.getOrDefault("code", "") == "200")
                } else {
                    continuation.resume(false)
                }
            }
            // A failed report leaves uploaded false, so the same switch is picked again on the
            // next run.
            target.uploaded = uploadResult
        }
        withContext(Dispatchers.Main) {
            // ItemsCoroutine's body: the list (with the report state) is stored again.
            CrossAiSwitchManager.saveSwitchList(currentSwitchList)
        }
    }
}
