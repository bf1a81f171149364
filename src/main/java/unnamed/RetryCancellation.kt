package unnamed

import kotlinx.coroutines.CancellationException

/**
 * Cancels the job a SingleRunnerGuard replaces; [owner] is the runner whose guard raised it.
 */
class RetryCancellation(val owner: RetryingCoroutineRunner) : CancellationException("Cancelled isolated runner")
