package unnamed

import com.hihonor.hos.utils.HosLog
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope

/**
 * The asynchronous install-ability check OperationResourceImpl starts for a recall entry of another
 * type and waits on (at most 200 ms): it writes the answer into [result], then releases [latch]. The
 * device's operation service that answers it is absent here, so the answer is 400005 (not
 * supported), as OperationResourceHelper gives. The last argument is the decompiled continuation.
 */
class AppInstallAbilityChecker(
    private val params: String?,
    private val result: IntHolder,
    private val startTime: Long,
    private val latch: CountDownLatch,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        result.value = OperationResourceHelper.getDownloadAbilityCode()
        HosLog.info("CAP-> checkAppInstallAbility retResult:${result.value}, time:${System.currentTimeMillis() - startTime}")
        latch.countDown()
    }
}
