/*
 * Answers AI-switch queries by function name and returns a Bundle, or null for unknown names,
 * unmatched arguments or missing extras. Every known branch first runs the optional block and then
 * either answers from local switch managers and settings or blocks the thread on
 * ServiceBindingTask. Results use the keys "IS_SUPPORT", "status" and "userId", with status
 * written as "1" or "0".
 */
package unnamed

import android.os.Bundle
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

suspend fun AiSwitchQueryCoroutine(
    funName: String,
    arg: String,
    block: (suspend () -> Any?)?,
    extras: Bundle?,
): Bundle? {
    LogUtils.i("YOYOAISearchHelper", "queryAISwitch method:$funName, arg:$arg")

    if ("querySettingConfig" == funName) {
        val beginTime = System.currentTimeMillis()
        // The block's return value is ignored; it only runs before the task starts.
        block?.invoke()
        val context = EmptyCoroutineContext
        // runBlocking holds the calling thread until the task finishes, and the cast throws if the
        // task yields anything other than a Bundle or null.
        val bundle = runBlocking(context) { ServiceBindingTask(beginTime, arg)() }
        return bundle as Bundle?
    } else if ("checkResIsSupportToSearch" == funName) {
        val beginTime = System.currentTimeMillis()
        block?.invoke()
        val context = EmptyCoroutineContext
        // Recomputed on every checkResIsSupportToSearch call, whatever the arg, and stored
        // globally; all four conditions must hold.
        SearchAiConfig.crossAiSupported = FeatureFlags.isEnabled &&
            YoYoAiSwitchManager.queryYoYoAiSwitchStatus() != null &&
            !DeviceUtil2.isDemoMode() &&
            AppLog.isAiSearchSupported()
        if (arg == AppContextHolder2.getAppContext().getString(R.string.aiso_yoyo_ai_search)) { // 查询YoYo AI
            // Only a positive answer is given locally; an unsupported result is handed to the
            // service task instead.
            if (SearchAiConfig.crossAiSupported) {
                val bundle = Bundle()
                bundle.putBoolean("IS_SUPPORT", true)
                return bundle
            } else {
                val bundle =
                    runBlocking(context) { ServiceBindingTask(beginTime, arg)() }
                return bundle as Bundle?
            }
        } else if (arg == AppContextHolder2.getAppContext().getString(R.string.cross_ai_search_title)) { // 查询跨设备AI
            // If any of the three checks fails, control falls through to the service task below.
            if (AppLog.isAiSearchSupported() && CrossAiSwitchManager.isSupportCross()) {
                val isSupport = SettingStore.INSTANCE.getValue(false, "key_yoyo_cross_device_switch") as Boolean
                if (isSupport) {
                    val bundle = Bundle()
                    bundle.putBoolean("IS_SUPPORT", true)
                    return bundle
                }
            }
            val bundle = runBlocking(context) { ServiceBindingTask(beginTime, arg)() }
            return bundle as Bundle?
        } else if (arg == AppContextHolder2.getAppContext().getString(R.string.aiso_personalized)) { // 个性化搜索。
            // The personalized case is always answered locally: IS_SUPPORT is true only if AI
            // search, the personalized setting, non-demo mode and the cloud flag all hold.
            var isSupport = AppLog.isAiSearchSupported()
            if (isSupport) {
                isSupport = SettingStore.INSTANCE.isAisoPersonalized() && !DeviceUtil2.isDemoMode() && AppConfig.instance.isPersonalizedAiSearchCloud()
            }
            val bundle = Bundle()
            bundle.putBoolean("IS_SUPPORT", isSupport)
            return bundle
        }
        // An arg matching none of the three resource strings gets null.
        return null
    } else if (setOf("queryYoYoAISwitch", "operateYoYoAISwitch").contains(
            funName
        )
    ) { //查询或操作YoYo AI 开关
        block?.invoke()
        if ("queryYoYoAISwitch" == funName) {
            val status = YoYoAiSwitchManager.queryYoYoAiSwitchStatus()
            // A null status counts as off, giving "0".
            val switchStatus = if (true == status) "1" else "0"
            val bundle = Bundle()
            bundle.putString("status", switchStatus)
            return bundle
        } else if ("operateYoYoAISwitch" == funName && extras != null && extras.containsKey(
                "status"
            ) && extras.containsKey("force")
        ) {
            val status = extras.getString("status")
            val isFirstTime = "1" == extras.getString("force")
            // With force "1" the switch is set exactly to status; otherwise it can only be turned
            // on, e.g. switch on and status "0" gives true and stays on.
            val onLine = if (isFirstTime) {
                "1" == status
            } else {
                val onLine1 = YoYoAiSwitchManager.queryYoYoAiSwitchStatus()
                if (onLine1 == true || "1" == status) {
                    true
                } else {
                    false
                }
            }
            YoYoAiSwitchManager.setYoYoAiSwitch(onLine)
            // The reply echoes the value just written, not a fresh query.
            val switchStatus = if (!onLine) "0" else "1"
            val bundle = Bundle()
            bundle.putString("status", switchStatus)
            return bundle
        }
        return null
    } else if (setOf("queryCrossAISwitch", "operateCrossAISwitch").contains(
            funName
        )

    ) {//查询或设置跨设备AI 开关
        block?.invoke()
        if ("queryCrossAISwitch" == funName) {
            if (extras != null) {
                val userId = extras.getString("userId")
                // A missing or empty userId falls through to the null return.
                if (userId != null && userId.isNotEmpty()) {
                    val isCrossAiSwitchSupport = CrossAiSwitchManager.queryCrossAiSwitchStatus(userId)
                    val switchStatus = if (!isCrossAiSwitchSupport) "0" else "1"
                    val bundle = Bundle()
                    bundle.putString("userId", userId)
                    bundle.putString("status", switchStatus)
                    return bundle
                }
            }
        } else if ("operateCrossAISwitch" == funName && extras != null && extras.containsKey(
                "userId"
            ) && extras.containsKey("status")
        ) {
            // getString with a default also replaces a null value, so the assertion holds and an
            // absent userId is rejected below.
            val userId = extras.getString("userId", "")!!
            if (userId.isNotEmpty()) {
                val status = extras.getString("status")
                // Any status other than "1", including null, turns the switch off.
                val onLine = "1" == status
                LogUtils.i("CrossAiSwitchManager", "operateCrossAISwitch://$onLine")
                CrossAiSwitchManager.changeCrossAiSwitch(userId, onLine)
                val switchStatus = if (!onLine) "0" else "1"
                val bundle = Bundle()
                bundle.putString("userId", userId)
                bundle.putString("status", switchStatus)
                return bundle
            }
        }
        return null
    }
    // Names outside the handled set are only logged.
    LogUtils.i("YOYOAISearchHelper", "queryAISwitch unknown function:$funName")
    return null
}
