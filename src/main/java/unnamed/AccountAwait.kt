package unnamed

import android.os.Bundle
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The signed-in account's user id, "" when no account is signed in or the request fails (AccountUtil.awaitResult's
 * job for the Kotlin callers: CrossSwitchUpload, HomeStatusReport, LocalAiSearchCoroutine). Asks the account SDK
 * whether an account is signed in (AccountUtil.postTask) and, if so, requests its user id with the options
 * CancelOnResume sends.
 */
suspend fun awaitResult(): String = suspendCancellableCoroutine { cont ->
    AccountUtil.postTask { signedIn: Any? ->
        if (signedIn == true) {
            val context = AppContextHolder2.getAppContext()
            val bundle = Bundle()
            bundle.putInt("loginChannel", 37000000)
            bundle.putInt("reqClientType", 37)
            bundle.putBoolean("needAuth", false)
            bundle.putBoolean("AIDL", true)
            val adapter = CallbackAdapter3 { uid: Any? ->
                if (cont.isActive) cont.resume(uid as? String ?: "")
                Unit
            }
            runCatching {
                q.q.q.q.a.a(context, context.packageName, bundle, adapter, "0")
            }.onFailure {
                LogUtils.e("AccountUtil", "Failed to get user ID", it)
                if (cont.isActive) cont.resume("")
            }
        } else if (cont.isActive) {
            cont.resume("")
        }
        Unit
    }
}
