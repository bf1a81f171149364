package unnamed

/**
 * The cast throws if the view model is of another type.
 */
private suspend fun AdLoadHost.clearCache() {
    (getAdLoadViewModel() as AdLoadViewModel).flushPending()
}
