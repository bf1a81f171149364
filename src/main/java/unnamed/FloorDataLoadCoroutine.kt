/*
 * Loads floor items from the repository only when isEnabled(), reports any failure through
 * onMessage and the log, then passes the list (empty on failure or when disabled) to fetchSuspend
 * and handleList.
 */
package unnamed

import com.hihonor.search.utils.LogUtils

suspend fun BaseViewModel3.loadFloorData(params: Array<out Any?>) {
    var localall: List<Any?> = emptyList()
    var exc: Throwable? = null
    try {
        if (isEnabled()) {
            localall = repository.runWithCopy(*params)
        }
    } catch (e: Throwable) {
        exc = e
    }
    exc?.let { e ->
        onMessage(e.message)
        LogUtils.e("FloorViewModel", "error ${e.message}")
    }
    LogUtils.i("FloorViewModel", "$simpleName loadData ${localall.size}")
    fetchSuspend(SearchRequestParams(localall, params))
    handleList(localall)
}
