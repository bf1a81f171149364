package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment

class ResultGameTagCallback(
    private val f: ResultGameTagFragment,
    private val type: Int
) : (Any?) -> Unit {
    // The type picks the fragment action (the fragment creates types 0, 1 and 2).
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                f.exposureHelper?.onScroll()
            }
            // The tab was tapped again: the list goes back to its top.
            1 -> {
                f.binding?.appRecycler?.smoothScrollToPosition(0)
            }
            // The list's load-state listener: any change hides the loading bar shown in
            // onViewCreated (as on the app tab).
            2 -> {
                f.binding?.loadingProgress?.visibility = View.INVISIBLE
            }
            // Types 3, 4 and 5 (no file creates them) stand unchanged in
            // ResultGameTagCallbackLibraryCopies.kt.
            else -> Unit
        }
    }
}
