package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * Hears the personal part of a personal search (AisoRequests.requestPersonalSearch) for the AI
 * result page: whether the user's own data answered it is kept as the page's lastPersonalSearch.
 */
class PersonalSearchCallback(val viewModel: AisoResultViewModel) {
    fun onResult(data: String?) {
        val found = !data.isNullOrEmpty()
        LogUtils.i("AisoResultVM", "personal search result: $found")
        viewModel.lastPersonalSearch = found
    }
}
