/*
 * Runs fetchSuspend with the params and logs the message of any failure instead of rethrowing it.
 */
package unnamed

import com.hihonor.search.utils.LogUtils

internal suspend fun HotSearchViewModel.post(params: SearchRequestParams) {
    runCatching {
        fetchSuspend(params)
    }.onFailure {
        LogUtils.e("HotSearchViewModel", "post ${it.message}")
    }
}
