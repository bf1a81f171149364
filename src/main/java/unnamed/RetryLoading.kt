package unnamed

/**
 * The state a floor's footer shows while a failed load is retried (FloorDecorAdapter.showLoadingRetry): shown as
 * loading.
 */
class RetryLoading : AbstractToggleable()
