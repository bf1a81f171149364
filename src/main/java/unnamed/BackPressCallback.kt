package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragment
import com.hihonor.search.utils.LogUtils

class BackPressCallback private constructor(enabled: Boolean) : OnBackPressedCallback(enabled) {
    private lateinit var fragment: NewResultFragment
    private lateinit var fm: FragmentManager

    /**
     * A callback built from fm starts disabled and must be enabled elsewhere; one built from a
     * fragment starts enabled.
     */
    constructor(fm: FragmentManager) : this(false) {
        this.fm = fm
    }

    constructor(fragment: NewResultFragment) : this(true) {
        this.fragment = fragment
    }

    override fun handleOnBackPressed() {
        // Exactly one of fm or fragment is initialized, depending on the constructor, so this
        // check chooses the branch.
        if (::fm.isInitialized) {
            with(fm) {
                t(true)
                if (h.isEnabled) {
                    I()
                } else {
                    g.b()
                }
            }
        } else {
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
}
