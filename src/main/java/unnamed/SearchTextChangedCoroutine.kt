/*
 * Reacts to a change in the search box text by updating the delete button, hint loop and icons,
 * then forwarding non-blank text to the page presenter's text handler. While results are showing,
 * only the editing state and delete button change. The cachedText field holds the last handled
 * text, so repeated blank changes are not forwarded again.
 */
package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.data.local.model.InputHintData
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import kotlinx.coroutines.delay

class SearchTextChangedCoroutine(
    private val text: CharSequence,
    private val searchView: SearchBoxView,
    private val start: Int,
    private val before: Int,
    private val count: Int
) {

    suspend fun execute() {
        if (text.isEmpty()) {
            // 文本被清空时稍候再确认输入框是否仍为空
            delay(50)
            // If the box has regained text during the 50 ms wait, a newer change supersedes this
            // one, so this call stops.
            if (!searchView.editText?.text.isNullOrEmpty()) {
                return
            }
        }

        // 搜索结果正在显示时，仅更新删除按钮
        if (searchView.presenter?.isResultShowing() == true) {
            SearchBoxView.showEditingState(searchView)
            if (text.length > 0) {
                searchView.deleteView.visibility = View.VISIBLE
            } else {
                searchView.deleteView.visibility = View.GONE
            }
            return
        }

        // A new default hint object is passed as the selected suggestion before the box state is
        // updated.
        searchView.presenter?.getViewModel()?.selectSuggestion(InputHintData())

        if (text.length > 0) {
            SearchBoxView.showEditingState(searchView)
        } else {
            // Empty text restores the idle look: the hint word loop and switcher are shown, delete
            // is hidden, and the scan icon and hint are reset.
            searchView.editText?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_NONE
            searchView.startDarkWordLoop("show")
            searchView.darkWordSwitcher?.visibility = View.VISIBLE
            searchView.deleteView.visibility = View.GONE
            searchView.updateScanIcon()
            searchView.setMoreView(0)
            searchView.editText?.applyHintAndTip(null, "", false)
        }

        val cached = searchView.cachedText
        // Forwarding is skipped when both the cached and current text are blank, for example on a
        // second clear after an earlier one.
        if (cached.isNullOrBlank() && text.isBlank()) {
            return
        }
        searchView.cachedText = text.toString()
        // Whitespace-only text such as "  " takes the else branch, so the presenter receives an
        // empty string and hasText is reset to false.
        if (text.toString().length > 0 && !text.toString().isBlank()) {
            (searchView.searchListener as HomeActivity?)?.searchPagePresenter?.onTextChanged(text, searchView.hasText)
        } else {
            searchView.hasText = false
            (searchView.searchListener as HomeActivity?)?.searchPagePresenter?.onTextChanged("", false)
        }
    }
}
