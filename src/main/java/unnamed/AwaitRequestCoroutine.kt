/*
 * Launches fetchRequest(continuation) in the repo's scope and stays suspended until that
 * continuation resumes; a repo that is not a StartedScope makes the cast throw.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

suspend inline fun awaitRequest(requestHolder: FileDldTaskUseCase): String {
    return suspendCancellableCoroutine { continuation ->
        (requestHolder.repo as StartedScope).scope.launch(block = fetchRequest(continuation))
    }
}
