package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment

class ResultGameTagCallback(
    private val f: ResultGameTagFragment,
    private val type: Int
) : Function0<Any?> {
    // The type picks the fragment action (the fragment creates types 0, 1 and 2).
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                f.exposureHelper?.onScroll()
                Unit
            }
            1 -> {
                f.actionHolder?.onAction?.invoke()
                Unit
            }
            2 -> {
                f.pagingAdapter().retry()
                Unit
            }
            // Types 3, 4 and 5 (no file creates them) stand unchanged in
            // ResultGameTagCallbackLibraryCopies.kt.
            else -> Unit
        }
    }
}
