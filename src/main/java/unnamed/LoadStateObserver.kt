package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment

/**
 * Follows a page's load state (LoadViewModel.loadState). Kind 13 is the game tag list
 * (ResultGameTagFragment): true shows the loading bar, any other state hides it. Used by its
 * callers.
 */
class LoadStateObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (kind == 13) {
            val fragment = owner as ResultGameTagFragment
            fragment.binding?.loadingProgress?.visibility =
                if (value == true) View.VISIBLE else View.INVISIBLE
        }
    }
}
