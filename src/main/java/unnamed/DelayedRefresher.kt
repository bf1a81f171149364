package unnamed

// 延迟刷新
suspend fun SearchController.delayedRefresh() {
    // Waits 50 ms before notifying readiness; cancelling the coroutine during the wait skips
    // onPresenterReady.
    kotlinx.coroutines.delay(50)
    onPresenterReady()
}

/** The launch block SearchController.onTextChanged starts as its text-change job. */
class DelayedRefresher(private val controller: SearchController, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        controller.delayedRefresh()
    }
}
