package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 可伸缩卡片的ViewModel，未初始化时请求会暂存，直到调用 [retryPending]
 */
class ExpandableCardViewModel : BaseViewModel3() {
    val mutableCount = MutableLiveData(AppSuggestProvider.instance.getDisplayCount())
    val count = mutableCount

    /** The number of apps the card shows before it is expanded (the display count). */
    val expandThreshold = count

    /**
     * The suggestions shown (AppSuggestAdapter observes them): the items of the state the base class
     * publishes, a SearchRequestParams (none while the repository is off).
     */
    @Suppress("UNCHECKED_CAST")
    val suggestList: LiveData<List<SuggestData>> =
        (state as LiveData<Any?>).map { (it as? SearchRequestParams)?.items as List<SuggestData>? ?: emptyList() }

    /** The same list state, written to clear it. */
    @Suppress("UNCHECKED_CAST")
    val mutableSuggestList: MutableLiveData<List<SuggestData>>
        get() = mutableState as MutableLiveData<List<SuggestData>>

    override fun isEnabled(): Boolean {
        return true
    }

    override fun createRepository(): SuggestionCombiner = SuggestionCombiner()

    var initialized = false
    var pendingRequest: SearchRequestParams? = null

    override suspend fun fetchSuspend(state: SearchRequestParams) {
        repository as SuggestionCombiner
        if (AppSuggestProvider.instance.isAppSugEnabled()) {
            // A request is held back until retryPending, unless its first argument is true or the
            // model is already initialized. Only the latest pending state is kept.
            if (state.args?.getOrNull(0) as? Boolean == true || initialized) {
                super.fetchSuspend(state)
            } else {
                pendingRequest = state
            }
        } else {
            // When app suggestions are disabled, the state is ignored and an empty list is
            // published on the main thread.
            withContext(Dispatchers.Main) {
                super.fetchSuspend(SearchRequestParams(emptyList<SuggestData>(), null))
            }
        }
    }

    /**
     * 标记已初始化，并执行暂存的请求
     */
    suspend fun retryPending() {
        // This flag must be set before replaying, otherwise the replayed request would be stored
        // as pending again.
        initialized = true
        pendingRequest?.let { fetchSuspend(it) }
        // The pending request is cleared only after the replay returns. A request stored during
        // the replay would also be discarded here.
        pendingRequest = null
    }

    fun accessibilityText(expanded: Boolean): String {
        return if (expanded) {
            // If resources are null, the template yields the text "null" instead of an empty
            // string.
            val accessibilityContentExpand =
                AppContextHolder2.getAppContext().resources?.getString(R.string.accessibility_content_expand)
            "$accessibilityContentExpand"
        } else {
            val accessibilityContentCollapse =
                AppContextHolder2.getAppContext().resources?.getString(R.string.accessibility_content_collapse)
            "$accessibilityContentCollapse"
        }
    }
}
