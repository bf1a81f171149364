/*
 * Sets the cache view model's status to -1 with a clearData label, then emits a clear-data flow on
 * its events.
 */
package unnamed

class ClearDataCollector(
    private val viewModel: CacheViewModel
) {

    suspend fun collect() {
        viewModel.setStatus(-1, "clearData")
        viewModel.events.emit(CacheUtils.createClearDataFlow())
    }
}
