package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment

// Kept out of the build by hand (build-excludes.txt). Branches of ResultGameTagCallback.invoke,
// unchanged: ResultGameTagFragment creates types 0, 1 and 2 only; 3 (reload through loadData/loadParams),
// 4 (an ActivityDataHelper over type 5) and 5 (the paging adapter's snapshot, created only by 4) have no
// creator, and the members they call stand in no file.

private class ResultGameTagCallbackLibraryCopies(
    private val f: ResultGameTagFragment,
    private val type: Int
) {
    fun invoke(): Any? {
        return when (type) {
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
