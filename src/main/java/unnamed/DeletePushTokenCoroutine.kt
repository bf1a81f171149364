/*
 * Starts two token-deletion fetches on the same repository concurrently in the given scope, logs
 * both results, and returns true only when both succeed.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class DeletePushTokenCoroutine(private val repository: AnimationListener) {
    suspend fun run(scope: CoroutineScope): Boolean {
        val tokenSource = DeletePushTokenAction2(repository)
        val actionSource = DeletePushTokenAction(repository)
        val tokenJob = scope.async { tokenSource.fetchData() }
        val actionJob = scope.async { actionSource.fetchData() }
        // Both jobs are launched before either is awaited, so they overlap; an exception from
        // either is rethrown by its await.
        val tokenResult = tokenJob.await()
        val deleteResult = actionJob.await()
        LogUtils.i("PushManager", "deleteToken $tokenResult $deleteResult")
        return tokenResult && deleteResult
    }
}
