/*
 * Keeps push token work from overlapping. initialize launches the push init coroutine on the IO
 * dispatcher unless a token job is still active. An area change clears the stored token and, for a
 * non-blank token, starts a reporting job that tokenJob holds until it completes. deleteToken lets
 * only one delete request run at a time.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

object PushManager : AreaChangeListener {
    private const val TAG = "PushManager"

    @JvmField
    var tokenJob: Job? = null
    private val isDeletingToken = AtomicBoolean(false)

    /**
     * Runs on first access to the object, so area changes reach onAreaChanged only after
     * PushManager has been touched.
     */
    init {
        AreaControl.addListener(this)
    }

    @JvmStatic
    fun initialize(isRefresh: Boolean = false) {
        // A refresh starts a new init even while a token job is active.
        if (!isRefresh && tokenJob?.isActive == true) {
            LogUtils.i(TAG, "init ing")
            return
        }
        // Failures are swallowed by the empty handler. PushInitCoroutine inits the push client on
        // supporting devices and reports its token (ReportPushTokenCoroutine).
        @Suppress("UNCHECKED_CAST")
        AppCoroutineScope.launch(
            CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO,
            block = PushInitCoroutine(2, null) as suspend CoroutineScope.() -> Unit,
        )
    }

    override fun onAreaChanged(msgId: String?, token: String?, optionalInt: String?, optionalStr: String?) {
        AppPreferences.putString("key_push_token", "")
        if (!token.isNullOrBlank()) {
            val job = AppCoroutineScope.reportingJob {
                LogUtils.e(TAG, "onTokenUpdated $msgId")
            }
            tokenJob = job
            job?.invokeOnCompletion {
                // Identity check, so a job that finishes after a newer one has replaced it does
                // not clear the newer job.
                if (tokenJob === job) {
                    tokenJob = null
                }
            }
        }
    }

    suspend fun deleteToken(token: String): Boolean {
        // Only the caller that flips the flag sends the request; concurrent callers get false at
        // once.
        if (!isDeletingToken.compareAndSet(false, true)) {
            LogUtils.i(TAG, "deleting token")
            return false
        }
        return try {
            DeleteTokenTask(HttpClientHolder.INSTANCE.createService(PushTokenApi::class.java) as PushTokenApi, token).execute()
            true
        } catch (e: Throwable) {
            LogUtils.e(TAG, "deleteToken", e)
            false
        } finally {
            // Cleared in every outcome, so a failed delete does not block later calls.
            isDeletingToken.set(false)
        }
    }
}
