/*
 * Keeps the search box state: the current search word, the last distinct search, the hint shown as
 * a suggestion and an event flow. updateSearch edits or creates currentSearch, then decides
 * whether lastSearch is cleared, kept or replaced by a copy.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hihonor.search.feature.mainpage.data.local.model.InputHintData
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.flow.MutableSharedFlow

open class SearchInputViewModel : ViewModel() {
    /**
     * With no replay or buffer, an emit waits for collectors, and events sent while none are
     * collecting are dropped.
     */
    private val eventFlow = MutableSharedFlow<Any>()
    val eventChannel = eventFlow
    private val suggestionData = MutableLiveData<InputHintData>()
    val suggestions = suggestionData

    private var lastSearch: SearchWordData? = null
    @JvmField
    var currentSearch: SearchWordData? = null

    val currentSearchText: String
        get() = currentSearch?.searchText.orEmpty()

    /** The text being searched, as the result and match pages ask for it. */
    fun currentQuery(): String = currentSearchText

    /** The same text as the keyword the app rows highlight in their names. */
    fun currentKeyword(): String = currentQuery()

    fun resetSuggestion() {
        suggestionData.value = InputHintData()
    }

    fun selectSuggestion(data: InputHintData) {
        suggestionData.value = data
    }

    /**
     * An existing word is reset in place when its text changes or shouldResearch is true:
     * queryFrom becomes 0, reqNo becomes -1 and hasSendRequest becomes false. With no word yet, a
     * new one is made with queryFrom 0.
     */
    fun updateSearch(searchText: String, isClick: Boolean, shouldResearch: Boolean) {
        currentSearch?.let {
            if (searchText != it.searchText || shouldResearch) {
                it.also { data ->
                    LogUtils.d("SearchInputViewModel", "old=${it.searchText} new=$searchText ${data.queryFrom}")
                    data.searchText = searchText
                    data.queryFrom = 0
                    data.isClickSearch = isClick
                    data.hasSendRequest = false
                    data.reqNo = -1
                    data.btnName = ""
                }
            } else {
                LogUtils.d("SearchInputViewModel", "no change old=${it.searchText} ${it.queryFrom} new=$searchText")
            }
        } ?: run {
            LogUtils.d("SearchInputViewModel", "old=$currentSearch new=$searchText")
            currentSearch = SearchWordData(searchText, 0)
        }
        LogUtils.d(
            "SearchInputViewModel",
            "update queryFrom=${currentSearch?.queryFrom} w1=${currentSearch?.searchText} " +
                    "w2=${lastSearch?.searchText}",
        )
        // Any change sets queryFrom to 0, so the branch for 3 is reached only when the text is
        // unchanged and no research was asked for.
        when {
            searchText.isBlank() -> {
                lastSearch = null
            }

            currentSearch?.queryFrom == 3 -> {
                lastSearch = lastSearch?.also {
                    it.isInterceptBackPress = false
                    LogUtils.d("SearchInputViewModel", "update force $it")
                }
            }

            currentSearch?.searchText != lastSearch?.searchText -> {
                // The copy is kept separate from currentSearch, so later in-place edits to the
                // current word leave lastSearch as it was.
                lastSearch = currentSearch?.copy(
                    reqNo = -1,
                    isInterceptBackPress = false,
                )
                LogUtils.d("SearchInputViewModel", "update change $lastSearch")
            }
        }
    }
}
