package unnamed

// 延迟刷新
suspend fun SearchController.delayedRefresh() {
    // Waits 50 ms before notifying readiness; cancelling the coroutine during the wait skips
    // onPresenterReady.
    kotlinx.coroutines.delay(50)
    onPresenterReady()
}
