package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment

class ResultGameTagCallback(
    private val f: ResultGameTagFragment,
    private val type: Int
) : Function0<Any?> {
    // The type picks the fragment action; type 5 supplies the adapter's current items.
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
            3 -> {
                f.loadData(f.loadParams())
                Unit
            }
            // Type 4 builds a helper whose callback, type 5, returns the adapter's current
            // snapshot items.
            4 -> ActivityDataHelper(f.requireActivity(), ResultGameTagCallback(f, 5))
            else -> f.pagingAdapter().snapshot().items
        }
    }
}
