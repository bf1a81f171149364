/*
 * Asks the repository to refresh the data at pageIndex and logs any failure. fetchSuspend is still
 * called, with that data and a fresh copy of args; the data is an empty list when the refresh
 * fails or returns null.
 */
package unnamed

import com.hihonor.search.utils.LogUtils

class FloorDataLoader(
    private val viewModel: ExpandableCardViewModel,
    private val args: Array<Any?>,
    private val pageIndex: Int
) {
    suspend fun load() {
        var data: List<*> = emptyList<Any>()
        runCatching {
            data = (viewModel.getRepository() as SuggestionCombiner).refreshPosition(pageIndex, args.copyOf()) ?: emptyList<Any>()
        }.exceptionOrNull()?.let { error ->
            LogUtils.e("FloorViewModel", "error ${error.message}")
        }
        viewModel.fetchSuspend(
            SearchRequestParams(data, args.copyOf())
        )
    }
}
