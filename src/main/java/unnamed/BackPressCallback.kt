package unnamed

import androidx.activity.OnBackPressedCallback
import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragment
import com.hihonor.search.utils.LogUtils

class BackPressCallback private constructor(enabled: Boolean) : OnBackPressedCallback(enabled) {
    private lateinit var fragment: NewResultFragment

    /**
     * Built from the result fragment, enabled. (The FragmentManager form and its branch stand
     * unchanged in BackPressCallbackLibraryCopies.kt: no file builds it.)
     */
    constructor(fragment: NewResultFragment) : this(true) {
        this.fragment = fragment
    }

    override fun handleOnBackPressed() {
        with(fragment) {
            resultViewModel.resetPageState(1L)
            resultViewModel.lastSearchWord?.apply {
                // When a previous search word exists, it sets interceptBackPress and requests
                // a copy of that word again.
                interceptBackPress = true
                LogUtils.i("NewResultFragment", "onBackPressed, lastSearchWord:$this")
                searchStateViewModel.value.requestSearchWord(copy())
            }
        }
    }
}
