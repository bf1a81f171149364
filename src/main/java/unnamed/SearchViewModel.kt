package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultChange
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The search box's model (CustomSearchView, the match page's LocalRecommendViews, MultiItemCard):
 * the typed text on top of the match page's data (LockViewModel). Typing asks for the associate
 * words (suggestions) once the text has rested for a short while.
 */
class SearchViewModel : LockViewModel() {
    /** The page the search box stands on (2: the result page). */
    val searchStateLive = MutableLiveData<Int?>()

    /** The text in the search box. */
    val searchQueryLive = MutableLiveData<String>()

    /** The box's AI search state (0: none; 1 to 3: an AI search is under way). */
    val aiStateLive = MutableLiveData<Int>()

    var aiState: Int
        get() = aiStateLive.value ?: 0
        set(value) {
            aiStateLive.value = value
        }

    /** Whether AI search is switched on (the app-wide SearchAiConfig switch). */
    val aiSearchEnable: Boolean
        get() = SearchAiConfig.aiSearchEnabled

    /** Whether the local recommend row may show: only while there is input. */
    val showRecommendApps = MutableLiveData<Boolean>()

    /** The match page's result state. */
    val matchPageResult: MutableLiveData<SearchResultChange?>
        get() = searchResultPublic

    /** A dark word the search box put in the field, with its source. */
    @JvmField
    var pendingWord: SearchWordData? = null

    private var autoCompleteJob: Job? = null

    fun getCurrentQuery(): String = currentQuery()

    fun inputWord(): String = currentQuery()

    val keyword: String
        get() = currentQuery()

    fun updateSearchUiStateText(text: String) {
        updateSearch(text, false, false)
        searchQueryLive.value = text
    }

    fun setNoneInputStateForTips(isNoneInput: Boolean) {
        showRecommendApps.value = !isNoneInput
    }

    /** Each new call restarts the wait, so only the text that rests asks for suggestions. */
    fun autoCompleteWithDebounce() {
        autoCompleteJob?.cancel()
        autoCompleteJob = viewModelScope.launch {
            delay(AUTO_COMPLETE_DELAY_MS)
            queryAssociateList(currentQuery())
        }
    }

    companion object {
        const val AUTO_COMPLETE_DELAY_MS = 300L
    }
}
